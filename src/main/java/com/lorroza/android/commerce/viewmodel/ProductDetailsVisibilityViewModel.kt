/*
 * Edits a product's visibility through a radio-button list. It loads the product, converts its
 * visibility into list items, and keeps the loaded items and visibility as a baseline. Each click
 * rebuilds the list with a single selection and updates the pending visibility; choosing the
 * scheduled option first collects a date and a time through pickers. The save item and close icon
 * appear whenever the list or visibility differs from the baseline, and navigating up while dirty
 * asks before restoring it. Saving sends a product copy that carries only the new visibility.
 */
package com.lorroza.android.commerce.viewmodel

import com.lorroza.android.commerce.BaseViewModel
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.addTo
import com.lorroza.android.commerce.product.RadioButtonListItemRenderable
import com.lorroza.android.commerce.product.variants.converters.ProductVisibilityListConverter
import com.lorroza.android.commerce.schedulers.SchedulerProvider
import com.lorroza.android.commerce.ui.alert.createDiscardAlertRenderable
import com.lorroza.android.commerce.util.plusAssign
import com.lorroza.android.dialog.renderaables.AlertRenderable
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.api.converter.ProductUpdateRequestConverter
import com.lorroza.android.products.extensions.copyUntyped
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * Returns `true` if item with [id] exists within `this` map and is [MenuItemRenderable.isVisible].

 * @param id Id of item within `this` map to return visibility for.
 *
 * @return `true` if item with [id] exists within `this` map and is [MenuItemRenderable.isVisible].
 */
internal fun Map<Int, MenuItemRenderable>?.isItemVisible(id: Int) = this?.get(id)?.isVisible ?: false

class ProductDetailsVisibilityViewModel @Inject constructor(
        private val productRepository: ProductRepository,
        private val productVisibilityListConverter: ProductVisibilityListConverter,
        private val schedulerProvider: SchedulerProvider,
        private val productUpdateRequestConverter: ProductUpdateRequestConverter,
        loggerFactory: Logger.Factory
): BaseViewModel() {
    private val log: Logger = loggerFactory.create(this)
    /**
     * The items as first converted from the loaded product; isDataClean treats the current list as
     * clean only if every item appears in this set.
     */
    private lateinit var originalData: Set<RadioButtonListItemRenderable>
    /**
     * Empty until the first list is emitted, so reads made before loading see no items.
     */
    private val data: List<RadioButtonListItemRenderable>
        get() = dataSubject.value.orEmpty()
    private lateinit var product: Product
    private lateinit var productVisibility: ProductVisibility
    /**
     * A BehaviorSubject, so menuItemRenderables can read the current save item when deciding
     * whether to re-emit it.
     */
    private val menuItemsSubject: BehaviorSubject<Map<Int, MenuItemRenderable>> = BehaviorSubject.create()
    private lateinit var originalProductVisibility: ProductVisibility
    private val menuItemRenderables: Map<Int, MenuItemRenderable>
        get() = menuItemsSubject.value ?: emptyMap()

    private val loadingSubject: Subject<Boolean> = PublishSubject.create()
    val loadingObservable: Observable<Boolean>
        get() = loadingSubject

    private val errorSubject: Subject<Throwable> = PublishSubject.create()
    val errorObservable: Observable<Throwable>
        get() = errorSubject

    private val dataSubject: BehaviorSubject<List<RadioButtonListItemRenderable>> = BehaviorSubject.create()
    val dataObservable: Observable<List<RadioButtonListItemRenderable>> = dataSubject.observeOn(AndroidSchedulers.mainThread())

    val menuItemsObservable: Observable<Map<Int, MenuItemRenderable>>
        get() = menuItemsSubject

    private val navIconResourceSubject: Subject<Int> = BehaviorSubject.createDefault(R.drawable.ic_arrow_left)
    val navIconResourceObservable: Observable<Int>
        get() = navIconResourceSubject

    private val alertSubject: Subject<AlertRenderable> = PublishSubject.create()
    val alertObservable: Observable<AlertRenderable>
        get() = alertSubject

    /**
     * Before the first load this returns true, so navigating up then pops without an alert.
     * Afterwards, the list must contain only original items and the pending visibility must equal
     * the loaded one. Elvis binds tighter than &&, so the visibility check always applies.
     */
    private fun isDataClean(): Boolean {
        if (!::originalProductVisibility.isInitialized) return true
        return data?.all { originalData.contains(it) } ?: false && productVisibility == originalProductVisibility
    }

    /**
     * Each emission resets the baseline, the pending visibility and the product, so a new emission
     * replaces unsaved selections.
     */
    fun start(id: String) {
        initialize {
            loadingSubject += true
            productRepository.observeProduct(id)
                    .doOnNext {
                        productVisibility = it.visibility
                        originalProductVisibility = it.visibility
                        product = it
                    }
                    .map { productVisibilityListConverter.convert(it) { onVisibilityClicked(it) } }
                    .compose(schedulerProvider.observable())
                    .subscribe(
                            {
                                loadingSubject += false
                                originalData = it.toSet()
                                dataSubject += it
                            },
                            {
                                loadingSubject += false
                                log.error(it, it.localizedMessage)
                                errorSubject += it
                            }
                    ).addTo(this)
        }

        updateToolbarState(false)
    }

    fun onNavigateUp() {
        if (!isDataClean()) {
            alertSubject += createDiscardAlertRenderable {
                resetState()
            }
        } else {
            route { popFragment() }
        }
    }

    fun onMenuItemClick(itemId: Int): Boolean {
        return when (itemId) {
            R.id.action_save -> {
                // The pending productVisibility is what gets saved, even when it equals the loaded
                // value.
                onSaveProduct(productVisibility)
                true
            }
            else -> false
        }
    }

    /**
     * Success only resets the toolbar. originalData and originalProductVisibility change only
     * through the start subscription.
     */
    private fun onSaveProduct(visibility: ProductVisibility) {
        loadingSubject += true
        productRepository.updateProduct(product, product.copyUntyped(visibility = visibility))
                .compose(schedulerProvider.completable())
                .doAfterTerminate { loadingSubject += false }
                .subscribe(
                        { updateToolbarState(false) },
                        {
                            log.error(it, it.localizedMessage)
                            errorSubject += it
                        }
                )
                .addTo(this)
    }

    /**
     * Only a save item exists here; its enabled and visible flags both follow isDirty.
     */
    private fun updateToolbarState(isDirty: Boolean) {
        menuItemsSubject += mapOf(R.id.action_save to MenuItemRenderable(isDirty, isVisible = isDirty))
        navIconResourceSubject += if (isDirty) R.drawable.ic_close else R.drawable.ic_arrow_left
    }

    /**
     * Restores the loaded list and visibility, so the next isDataClean call is true again.
     */
    private fun resetState() {
        dataSubject += originalData.toList()
        productVisibility = originalProductVisibility
        updateToolbarState(false)
    }

    private fun onVisibilityClicked(item: Pair<RadioButtonListItemRenderable, Boolean>) {
        // Checking the scheduled option leaves the selection unchanged and re-emits the current
        // list as a new list before opening the pickers; the selection moves only once a date and
        // time are chosen.
        if (item.second && item.first.id == R.id.product_visibility_scheduled) {
            dataSubject += data.toList()
            showDatePicker()
        } else {
            // Any scheduled date label is cleared when another option is picked
            val updatedData = data.map {
                // The clicked item takes the new checked value and every other item is unselected.
                // Each copy has its onSelected handler assigned again.
                if(it.id == item.first.id) {
                    it.copy(subtitle = null, isSelected = item.second).apply { onSelected = { onVisibilityClicked(it) } }
                } else {
                    it.copy(subtitle = null, isSelected = false).apply { onSelected = { onVisibilityClicked(it) } }
                }
            }

            // Unchecking the clicked item leaves nothing selected, and productVisibility keeps its
            // previous value. Any selected id other than visible or hidden throws.
            updatedData?.filter(RadioButtonListItemRenderable::isSelected)?.forEach {
                when(it.id) {
                    R.id.product_visibility_visible -> productVisibility = ProductVisibility.Visible
                    R.id.product_visibility_hidden -> productVisibility = ProductVisibility.Hidden
                    else -> throw IllegalStateException("The only valid states are Visible or Hidden at this point!")
                }
            }

            dataSubject += updatedData

            if (isDataClean()) {
                updateToolbarState(false)
                return
            }

            // The save item is re-emitted only when it is not already visible, which avoids a new
            // menu emission on each further click.
            if (!menuItemRenderables.isItemVisible(R.id.action_save)) {
                updateToolbarState(true)
            }
        }
    }

    private fun showDatePicker() {
        // A time is requested only after a date has been picked, and the two are combined into one
        // scheduled date-time.
        route {
            showDatePicker { date ->
                showTimePicker { time ->
                    date.toDateTime(time).let { dateTime ->
                        productVisibility = ProductVisibility.Scheduled(dateTime)
                        dataSubject += data.map {
                            when(it.id) {
                                R.id.product_visibility_scheduled -> {
                                    // The scheduled item is selected and labelled with the chosen
                                    // date-time; every other item loses its label and selection.
                                    val scheduledItem = it.copy(subtitle = TextRenderable.Literal(dateTime.toString("MM-dd-YYYY:HH:mm:ss")), isSelected = true)
                                    scheduledItem.apply { onSelected = {
                                        onVisibilityClicked(it)
                                    }}
                                }
                                else -> it.copy(subtitle = null, isSelected = false).apply { onSelected = { onVisibilityClicked(it) } }
                            }
                        }

                        // Choosing a schedule identical to the loaded one counts as clean, and the
                        // lambda returns early with the toolbar reset.
                        if (isDataClean()) {
                            updateToolbarState(false)
                            return@showTimePicker
                        }

                        if (!menuItemRenderables.isItemVisible(R.id.action_save)) {
                            updateToolbarState(true)
                        }
                    }
                }
            }
        }
    }
}
