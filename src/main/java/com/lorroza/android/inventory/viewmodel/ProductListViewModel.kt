/*
 * Backs a screen that lists the products of one collection and exposes its state as Rx subjects
 * that the view subscribes to. start stores the collection id and, inside initialize, registers
 * the add menu item. It then streams repository products through the collection filter and the
 * converter into dataObservable, and watches site config so it can close the screen. Last, it
 * calls onRefresh, which reads collectionId, so start must run before onRefresh or
 * onMenuItemPressed. Each subscription is added to the view model with addTo.
 */
package com.lorroza.android.inventory.viewmodel

import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.inventory.BaseViewModel
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.Refreshable
import com.lorroza.android.inventory.addTo
import com.lorroza.android.inventory.business.CollectionId
import com.lorroza.android.inventory.business.orElseThrow
import com.lorroza.android.inventory.product.ProductListConverter
import com.lorroza.android.inventory.schedulers.SchedulerProvider
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.productId
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProductListViewModel @Inject constructor(
        private val productRepository: ProductRepository,
        private val productListConverter: ProductListConverter,
        private val schedulerProvider: SchedulerProvider,
        private val siteConfigRepository: SiteConfigRepository,
        private val opEventLogger: OpEventLogger,
        loggerFactory: Logger.Factory
) : BaseViewModel(), Refreshable {

    private val logger = loggerFactory.create(this)

    /**
     * Set only by start; onRefresh and onAddPressed both depend on it being non-null.
     */
    var collectionId: CollectionId? = null

    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * BehaviorSubject replays the latest loading flag to a view that subscribes late; the delegate
     * starts it at false.
     */
    private var isLoading by ExtendedDelegates.subject(loadingObservable, false)

    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error by ExtendedDelegates.optionalSubject(errorObservable)

    /**
     * PublishSubject does not replay, so a view subscribing after an emission misses that product
     * list until the next one.
     */
    val dataObservable: Subject<List<ListItemRenderable>> = PublishSubject.create()
    private var data by ExtendedDelegates.subject(dataObservable, listOf<ListItemRenderable>())

    val menuItemsObservable: Subject<Map<Int, MenuItemRenderable>> = PublishSubject.create<Map<Int, MenuItemRenderable>>()
            .log()
    private var menuItemRenderables: Map<Int, MenuItemRenderable> by ExtendedDelegates.subject(menuItemsObservable, mutableMapOf())

    val finishFragmentObservable: Subject<Unit> = PublishSubject.create()
    private var finishFragment: Unit? by ExtendedDelegates.optionalSubject(finishFragmentObservable)

    fun start(collectionId: CollectionId) {
        this.collectionId = collectionId

        initialize {
            // Map plus an array of pairs builds a new map, which is then reassigned through the
            // subject-backed delegate rather than mutated in place.
            menuItemRenderables += arrayOf(R.id.action_add to MenuItemRenderable())

            // The stream is filtered again by collection, so an emission of products from
            // collections A and B, observed for A, keeps only A's products. On error the
            // subscription ends: the failure is logged and pushed to errorObservable.
            productRepository.observeProducts(collectionId.orElseThrow().value)
                    .compose(schedulerProvider.observable())
                    .map { it.filter { it.collectionId == collectionId.orElseThrow().value } }
                    .map { mapToViewModel(it) }
                    .subscribe({ data = it }, { logger.error(it, "Failed fetching products!"); error = it })
                    .addTo(this)

            // A collection that can no longer be found closes the screen
            siteConfigRepository
                    .observe()
                    .map { it.siteLayout.findCollectionById(collectionId.value) }
                    .compose(schedulerProvider.observable())
                    .subscribe({}, {
                        // RxJava 2 rejects a null from map with a NullPointerException, so only
                        // that case sets finishFragment. Other errors and every successful lookup
                        // are ignored.
                        when (it) {
                            is NullPointerException -> finishFragment = Unit
                        }
                    })
                    .addTo(this)
        }

        // Runs after collectionId is assigned, on every call to start.
        onRefresh()
    }

    private fun mapToViewModel(products: List<Product>): List<ListItemRenderable> {
        // Each converted row gets a callback that routes to that product's details.
        return productListConverter.convert(products) { onProductSelected(it) }
    }

    private fun onProductSelected(product: Product) {
        // The operational event is started before routing, so it begins before the details screen
        // opens.
        opEventLogger.start("native", "product", "view_detail_existing")

        route { startProductDetailsActivityExistingProduct(product.productId.value) }
    }

    private fun onAddPressed() {
        route {
            // Throwing here happens inside the route lambda if start was never called.
            val notNullCollectionId = collectionId
                    ?: throw IllegalStateException("The collectionId is null when it shouldn't be!" +
                    " When cannot begin the Product Details flow without this data.")
            startSelectProductTypeActivity(notNullCollectionId.value)
        }
    }

    /**
     * Returns true only for the add item, so the caller can handle any other id itself.
     */
    fun onMenuItemPressed(itemId: Int): Boolean {
        var consumed = false
        when (itemId) {
            R.id.action_add -> {
                consumed = true
                onAddPressed()
            }
        }
        return consumed
    }

    // TODO - Handle error on refresh.
    override fun onRefresh() {
        // The loading flag is set before the call and cleared on both success and error; errors
        // are only printed, never sent to errorObservable.
        isLoading = true

        productRepository.refresh(collectionId.orElseThrow().value)
                .compose(schedulerProvider.completable())
                .subscribe({ isLoading = false }, { isLoading = false; it.printStackTrace() })
                .addTo(this)
    }
}
