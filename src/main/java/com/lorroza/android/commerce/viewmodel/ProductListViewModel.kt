/*
 * Drives a list of the products in one collection. start stores the collection id, adds an
 * add-action menu entry, subscribes to the repository's product stream filtered to that collection
 * and converted to list renderables, then triggers a refresh. Loading, error, data and menu state
 * are delegated properties backed by the public subjects that views observe. Selecting a product
 * or pressing add routes to an inventory action. start must run first, because onRefresh and the
 * add path read collectionId through orElseThrow.
 */
package com.lorroza.android.commerce.viewmodel

import com.lorroza.android.commerce.BaseViewModel
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.Refreshable
import com.lorroza.android.commerce.addTo
import com.lorroza.android.commerce.business.CollectionId
import com.lorroza.android.commerce.business.orElseThrow
import com.lorroza.android.commerce.product.ProductListConverter
import com.lorroza.android.commerce.schedulers.SchedulerProvider
import com.lorroza.android.commerce.ui.adapters.renderables.ListItemRenderable
import com.lorroza.android.commerce.util.ExtendedDelegates
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ProductListViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val productListConverter: ProductListConverter,
    private val schedulerProvider: SchedulerProvider,
    loggerFactory: Logger.Factory
) : BaseViewModel(), Refreshable {
    var collectionId: CollectionId? = null
    private val logger = loggerFactory.create(this)

    /**
     * A BehaviorSubject replays its latest value to late subscribers, so a view attaching
     * mid-refresh still gets the current loading flag.
     */
    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isLoading: Boolean by ExtendedDelegates.subject(loadingObservable, false)

    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error: Throwable? by ExtendedDelegates.optionalSubject(errorObservable)

    /**
     * A PublishSubject delivers only later emissions, so a view that subscribes after a product
     * list is emitted misses that list.
     */
    val dataObservable: Subject<List<ListItemRenderable>> = PublishSubject.create()
    private var data: List<ListItemRenderable> by ExtendedDelegates.subject(dataObservable, emptyList())

    val menuItemsObservable: Subject<Map<Int, MenuItemRenderable>> =
        PublishSubject.create<Map<Int, MenuItemRenderable>>().log()
    internal var menuItemRenderables: Map<Int, MenuItemRenderable> by ExtendedDelegates.subject(
        menuItemsObservable,
        mutableMapOf()
    )

    fun start(collectionId: CollectionId) {
        this.collectionId = collectionId
        initialize {
            // += on a read-only Map builds a new map and reassigns the delegated property rather
            // than mutating the initial map.
            menuItemRenderables += R.id.action_add to MenuItemRenderable()

            productRepository.observeProducts(collectionId.orElseThrow().value)
                .compose(schedulerProvider.observable())
                .map { products -> products.filter { it.collectionId == collectionId.orElseThrow().value } }
                .map(::mapToViewModel)
                .subscribe({ data = it }, { it -> logger.error(it, "Failed fetching products!"); error = it })
        }

        onRefresh()
    }

    internal fun mapToViewModel(products: List<Product>): List<ListItemRenderable> {
        return productListConverter.convert(products, this::onProductSelected)
    }

    private fun onProductSelected(product: Product) {
        route { startInventoryActivity(InventoryAction.ViewProductDetails(product.id)) }
    }

    private fun onAddPressed() {
        route { startInventoryActivity(InventoryAction.CreateProduct(collectionId.orElseThrow().value)) }
    }

    /**
     * Returns true only for the add item, so callers can tell the press was handled.
     */
    fun onMenuItemPressed(itemId: Int): Boolean = if (itemId == R.id.action_add) {
        onAddPressed()
        true
    } else {
        false
    }

    override fun onRefresh() {
        // Both the success and failure callbacks below reset this, so the flag cannot stay true
        // after refresh ends.
        isLoading = true

        productRepository.refresh(collectionId.orElseThrow().value)
            .compose(schedulerProvider.completable())
            .subscribe({ isLoading = false },
                { isLoading = false; logger.error(it, "Failed refreshing products!") }).addTo(this)
    }
}
