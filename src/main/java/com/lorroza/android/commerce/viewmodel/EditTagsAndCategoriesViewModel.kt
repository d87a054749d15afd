/*
 * Backs a screen where the user ticks tag or category checkboxes for a product and saves the
 * choice. Each public subject is paired with a delegated property that the code assigns to in
 * order to publish loading, error, data, menu, nav icon and alert state. A subclass's start must
 * set product and originalData first. Clicking a suggestion rebuilds the tokens and switches the
 * toolbar to dirty mode. Navigating up then asks before discarding, and saving sends
 * updatedProduct to the repository.
 */
package com.lorroza.android.commerce.viewmodel

import com.lorroza.android.commerce.BaseViewModel
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.addTo
import com.lorroza.android.commerce.product.CheckBoxItemRenderable
import com.lorroza.android.commerce.product.TokenRenderable
import com.lorroza.android.commerce.schedulers.SchedulerProvider
import com.lorroza.android.commerce.ui.alert.createDiscardAlertRenderable
import com.lorroza.android.commerce.util.ExtendedDelegates
import com.lorroza.android.dialog.renderaables.AlertRenderable
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class EditTagsAndCategoriesViewModel(
    private val productRepository: ProductRepository,
    private val schedulerProvider: SchedulerProvider,
    loggerFactory: Logger.Factory
) : BaseViewModel() {

    protected val logger = loggerFactory.create(EditTagsAndCategoriesViewModel::class)

    val loadingObservable : Subject<Boolean> = BehaviorSubject.create()
    protected var isLoading : Boolean by ExtendedDelegates.subject(loadingObservable, false)

    /**
     * A PublishSubject does not replay, so an error emitted before the view subscribes is not seen
     * by it; the other subjects are BehaviorSubjects that replay their latest value.
     */
    val errorObservable : Subject<Throwable> = PublishSubject.create()
    protected var error : Throwable? by ExtendedDelegates.optionalSubject(errorObservable)

    val dataObservable: Subject<TagsAndCategoriesRenderable> = BehaviorSubject.create()
    protected var data : TagsAndCategoriesRenderable by ExtendedDelegates.subject(dataObservable, TagsAndCategoriesRenderable())

    val menuItemsObservable: Subject<Map<Int, MenuItemRenderable>> = BehaviorSubject.create()
    /**
     * Starts empty; updateToolbarState merges its two entries in and leaves any other keys as they
     * are.
     */
    private var menuItemRenderables : Map<Int, MenuItemRenderable> by ExtendedDelegates.subject(menuItemsObservable, mutableMapOf())

    val navIconResourceObservable: Subject<Int> = BehaviorSubject.create()
    private var navIconResource : Int by ExtendedDelegates.subject(navIconResourceObservable, R.drawable.ic_arrow_left)

    val alertObservable : Subject<AlertRenderable> = BehaviorSubject.create()
    private var alert : AlertRenderable? by ExtendedDelegates.optionalSubject(alertObservable)

    /**
     * start must assign product and originalData before any save, or the access
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var product: Product
    lateinit var originalData: TagsAndCategoriesRenderable

    fun onNavigateUp() {
        if (isDataDirty()) {
            // Confirming the alert only restores the original selection; it does not pop the
            // fragment.
            alert = createDiscardAlertRenderable {
                resetState()
            }
        } else {
            route { popFragment() }
        }
    }

    /**
     * Returns true only for the save item, which tells the caller the click was handled.
     */
    fun onMenuItemClick(itemId: Int): Boolean = when (itemId) {
        R.id.action_save -> {
            saveChoices()
            true
        }
        else -> false
    }

    /**
     * Only the checkbox sets are compared, because the tokens are always rebuilt from the selected
     * checkboxes. Until start has set originalData, the data counts as clean.
     */
    private fun isDataDirty(): Boolean = this::originalData.isInitialized && originalData.checkBoxItemRenderables != data.checkBoxItemRenderables

    private fun saveChoices() {
        isLoading = true
        // The repository gets both the current product and the subclass's updatedProduct. Success
        // clears loading and pops the screen; failure clears loading, logs, and publishes the
        // error. The subscription is added to this view model through addTo.
        productRepository.updateProduct(product, updatedProduct)
            .compose(schedulerProvider.completable())
            .subscribe({
                isLoading = false
                route { popFragment() }
            }, { error ->
                isLoading = false
                logger.error(error, error.localizedMessage)
                this.error = error
            })
            .addTo(this)
    }

    private fun resetState() {
        // Only the two sets are replaced; any other fields of data keep their current values.
        data = data.copy(checkBoxItemRenderables = originalData.checkBoxItemRenderables, tokenRenderables = originalData.tokenRenderables)
        updateToolbarState(isDataDirty())
    }

    // Toggles the clicked suggestion and rebuilds the tokens from the selected items.
    fun onSuggestionClicked(renderable: CheckBoxItemRenderable){
        // The new state comes from the clicked renderable, not from data. For example, an
        // unselected "red" becomes selected, and every item named "red" gets that state.
        val selected = !renderable.isSelected
        val updatedCheckBoxItemRenderables = data.checkBoxItemRenderables
            .map { if (it.name == renderable.name) it.copy(isSelected = selected) else it.copy() }
            .toSet()
        // With "red" and "blue" selected, the tokens are {red, blue}, so tokens always mirror the
        // selected checkboxes.
        val updatedTokenRenderables = updatedCheckBoxItemRenderables
            .filter { it.isSelected }
            .map { TokenRenderable(it.name) }
            .toSet()
        data = data.copy(checkBoxItemRenderables = updatedCheckBoxItemRenderables, tokenRenderables = updatedTokenRenderables)
        updateToolbarState(isDataDirty())
    }

    protected fun updateToolbarState(isDirty: Boolean) {
        // When dirty, save is shown and settings hidden, and the icon becomes a close icon; when
        // clean, the reverse applies and the left arrow returns.
        menuItemRenderables = menuItemRenderables.plus(mutableMapOf(
            R.id.action_save to MenuItemRenderable(isVisible = isDirty),
            R.id.action_settings to MenuItemRenderable(isVisible = !isDirty)
        ))
        navIconResource = if (isDirty) R.drawable.ic_close else R.drawable.ic_arrow_left
    }

    /**
     * Read only when saving, so it must reflect the current data at that moment.
     */
    abstract val updatedProduct: Product
    abstract fun start(id: ProductId)
}
