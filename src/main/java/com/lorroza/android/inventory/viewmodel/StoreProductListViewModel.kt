/*
 * Backs a screen that lists one store collection's products. start binds the collection id and
 * streams that collection's products from the repository into list renderables. It also watches
 * the site config so the screen can be closed once the collection disappears. State reaches the
 * view through the public subjects, each fed by a private property delegated to it. Selecting a
 * product or pressing the add menu item routes to the detail flow or the product-type flow, and
 * onRefresh reloads the collection while toggling the loading flag.
 */
package com.lorroza.android.inventory.viewmodel

import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.Refreshable
import com.lorroza.android.inventory.business.CollectionId
import com.lorroza.android.inventory.business.orElseThrow
import com.lorroza.android.inventory.product.StoreProductListConverter
import com.lorroza.android.inventory.schedulers.SchedulerProvider
import com.lorroza.android.inventory.ui.router.Router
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
class StoreProductListViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val productListConverter: StoreProductListConverter,
    private val schedulerProvider: SchedulerProvider,
    private val siteConfigRepository: SiteConfigRepository,
    private val opEventLogger: OpEventLogger,
    loggerFactory: Logger.Factory
) : BaseRoutingViewModel<Router>(), Refreshable {
    /**
     * Used only when the product stream fails.
     */
    private val logger = loggerFactory.create(this)

    /**
     * Stays null until start sets it, and onAddPressed throws IllegalStateException while it is
     * still null.
     */
    var collectionId: CollectionId? = null

    /**
     * As a BehaviorSubject it replays the latest loading flag to subscribers that attach late,
     * starting from false.
     */
    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isLoading: Boolean by ExtendedDelegates.subject(loadingObservable, false)

    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error: Throwable? by ExtendedDelegates.optionalSubject(errorObservable)

    /**
     * A PublishSubject does not replay, so a subscriber that attaches after an emission misses
     * that product list until the next one arrives.
     */
    val dataObservable: Subject<List<ListItemRenderable>> = PublishSubject.create()
    private var data: List<ListItemRenderable> by ExtendedDelegates.subject(dataObservable, emptyList())

    val menuItemsObservable: Subject<Map<Int, MenuItemRenderable>> = PublishSubject.create<Map<Int, MenuItemRenderable>>().log()
    private var menuItemRenderables: Map<Int, MenuItemRenderable> by ExtendedDelegates.subject(
        menuItemsObservable,
        mutableMapOf()
    )

    // Used to signal that the current fragment should be finished, e.g. if the collection has been removed
    val finishFragmentObservable: Subject<Unit> = PublishSubject.create()
    private var finishFragment: Unit? by ExtendedDelegates.optionalSubject(finishFragmentObservable)

    fun start(collectionId: CollectionId) {
        // Stored first because onRefresh and onAddPressed read the property rather than the
        // parameter.
        this.collectionId = collectionId
        // The property is a read-only Map var, so += builds a new map and reassigns it, which
        // makes the delegate's setter see the add item and publish it.
        initialize {
            // Sets up the Add Product menu item.
            menuItemRenderables += (R.id.action_add to MenuItemRenderable())

            // Only keep the products that belong to this collection.
            productRepository.observeProducts(collectionId.orElseThrow().value)
                .compose(schedulerProvider.observable())
                .distinctUntilChanged()
                .map { it.filter { it.collectionId == collectionId.orElseThrow().value } }
                .map(::mapToViewModel)
                .subscribe({ data = it }, {
                    // A failure ends the product subscription, and the error is logged and pushed
                    // once to errorObservable.
                    logger.error(it, "Failed fetching products!")
                    error = it
                })
                .addTo(this)

            // In RxJava 2 a map that returns null raises NullPointerException, so a missing
            // collection arrives as an error rather than an emission, and after it no further site
            // config changes are observed.
            siteConfigRepository.observe()
                .map { siteConfig ->
                    siteConfig.siteLayout.findCollectionById(collectionId.value)
                }
                .compose(schedulerProvider.observable())
                .subscribe({
                    // do nothing with the result. If we got a collection back, then the collection still exists.
                }, {
                    // For example, when findCollectionById yields null for the removed collection,
                    // the NullPointerException lands here and finishFragmentObservable emits Unit.
                    if (it is NullPointerException) {
                        // No collection was found for the id, so it has been removed.
                        // Only signal a finished fragment when a null collection is found.
                        finishFragment = Unit
                    }
                    // Any other error is ignored.
                })
                .addTo(this)

        }

        // Always begin refreshing data.
        onRefresh()
    }

    /**
     * Hands the converter onProductSelected as the selection callback for the rows it builds.
     */
    private fun mapToViewModel(products: List<Product>) = productListConverter.convert(products) { onProductSelected(it) }

    /**
     * Logs the start of the view-detail operation before routing to the existing product's details
     * by its id value.
     */
    private fun onProductSelected(product: Product) {
        opEventLogger.start(
            "native",
            "product",
            "view_detail_existing"
        )
        route { startProductDetailsActivityExistingProduct(product.productId.value) }
    }

    private fun onAddPressed() {
        route {
            (collectionId ?: throw IllegalStateException("The collectionId is null when it shouldn't be! When cannot begin the Product Details flow without this data."))
                .let { collectionId ->
                    startSelectProductTypeActivity(collectionId.value)
                }
        }
    }

    /**
     * Returns true only for the add item, telling the caller the press was handled, and returns
     * false for any other id so it can be handled elsewhere.
     */
    fun onMenuItemPressed(itemId: Int): Boolean =
        when (itemId) {
            R.id.action_add -> {
                onAddPressed()
                true
            }
            else -> {
                false
            }
        }

    // Refreshes the products of the collection, showing the loading state while it runs.
    // Errors only end the loading state.
    override fun onRefresh() {
        // Set before subscribing, so loading shows even if the refresh finishes at once; both the
        // success and the error path reset it to false.
        isLoading = true
        productRepository.refresh(collectionId.orElseThrow().value)
            .compose(schedulerProvider.completable())
            .subscribe({
                isLoading = false
            }, {
                // Refresh errors are only printed and never sent to errorObservable, so the view
                // just sees the loading flag drop.
                isLoading = false
                it.printStackTrace()
            })
            .addTo(this)
    }


}
