/*
 * Drives a paged product inventory list that can be filtered by visibility, and exposes loading,
 * error, list and paging state as Rx subjects for the screen. start() clears the stored
 * pagination, loads the first page and then listens on a refresh relay that reloads from scratch.
 * The cursor and the has-next flag are read from preferences under keys derived from
 * visibilityState, so resetPagination must run before any load meant to begin at the top. Fetch
 * results are converted to renderables before the switch to the main scheduler, then assigned to
 * data, which publishes them. The filter item's callback changes visibilityState and refetches.
 */
package com.lorroza.android.inventory.viewmodel

import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.inventory.internal.RefreshProductsRelay
import com.lorroza.android.inventory.product.InventoryListConverter
import com.lorroza.android.inventory.ui.renderables.ProductListFactory
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.products.getHasNextPageProductsKey
import com.lorroza.android.products.getNextPageProductsStartKey
import com.lorroza.android.products.setProductsPagination
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVisibilityState
import com.lorroza.android.products.model.ProductVisibilityState.HIDDEN
import com.lorroza.android.products.model.ProductVisibilityState.SCHEDULED
import com.lorroza.android.products.model.ProductVisibilityState.VISIBLE
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.renderables.ErrorItemRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.ProgressFooter
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger
import com.lorroza.android.tracking.product.commerce.InventoryListType
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named

/**
 * Implements ProductListFactory by delegating to the injected productListFactory.
 */
@HiltViewModel
class InventoryListViewModel @Inject constructor(
        private val productRepository: ProductRepository,
        private val inventoryListConverter: InventoryListConverter,
        private val schedulerProvider: SchedulerProvider,
        loggerFactory: Logger.Factory,
        private val commerceProductEventLogger: CommerceProductEventLogger,
        @Named("AppPreferencesModule_default_shared") private val prefs: PreferenceAccessor,
        private val productListFactory: ProductListFactory,
        private val refreshProductsRelay: RefreshProductsRelay
) : BaseRoutingViewModel<Router>(),
        ProductListFactory by productListFactory {

    private val logger: Logger = loggerFactory.create(this)

    /**
     * A BehaviorSubject gives a late subscriber the latest loading value, which starts at false
     * through the delegate below.
     */
    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isLoading by ExtendedDelegates.subject(loadingObservable, false)

    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error by ExtendedDelegates.optionalSubject(errorObservable)

    /**
     * A PublishSubject sends a subscriber only the lists assigned after it subscribes.
     */
    val dataObservable: Subject<List<ListItemRenderable>> = PublishSubject.create()
    private var data by ExtendedDelegates.subject(dataObservable, emptyList())

    val isPagingObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isPaging by ExtendedDelegates.subject(isPagingObservable, false)

    /**
     * Selects which stored cursor and has-next flag are read, and which list type is tracked.
     */
    var visibilityState: ProductVisibilityState = ProductVisibilityState.VISIBLE
        internal set

    /**
     * Read from preferences on every access; it is false right after resetPagination.
     */
    private val hasNextPage: Boolean
        get() = prefs.getBoolean(getHasNextPageProductsKey(visibilityState))

    private val cursor: String?
        get() = prefs.getString(getNextPageProductsStartKey(visibilityState))

    /**
     * Pagination is cleared first so the first fetch reads the cursor stored by resetPagination.
     */
    fun start() {
        resetPagination()
        fetchProductsOnInitialLoadOrRefresh()
        observeRefreshProductsRelay()
    }

    /**
     * Guards run in order: a page already in flight, no further page, then an error item at the
     * end of the list.
     */
    fun fetchProducts(filterChanged: Boolean = false, nextPageRequested: Boolean = false) {
        if (isPaging) {
            return
        }

        if (nextPageRequested && !hasNextPage) {
            return
        }

        // While the last item is an error item, only a filter change proceeds here; otherwise
        // only the initial-load/refresh path replaces that list.
        if (!filterChanged && data.lastOrNull() is ErrorItemRenderable) {
            return
        }

        // The footer plus the isPaging flag make repeated scroll calls return at the first guard
        // until this request ends.
        if (nextPageRequested) {
            data = data + ProgressFooter
            isPaging = true
        }

        productRepository.fetchProducts(visibilityState, cursor)
                .subscribeOn(schedulerProvider.io)
                .map { mapToViewModelForVisibility(it) }
                .observeOn(schedulerProvider.main)
                .doOnSubscribe { if (filterChanged) isLoading = true }
                .doAfterTerminate { if (filterChanged) isLoading = false }
                .doOnEvent { _, _ ->
                    if (isPaging) {
                        data = data - ProgressFooter
                        isPaging = false
                    }
                }
                .subscribe({ products ->
                    // Branch order matters: a next-page result is appended even when empty, so
                    // pages already shown are kept.
                    data = when {
                        nextPageRequested -> data + products
                        // A first page with no results shows the filter item and the empty state
                        // for the current filter.
                        products.isEmpty() -> listOf(createFilterItem(), createEmptyStateItem(visibilityState))
                        filterChanged -> listOf(createFilterItem()) + products
                        else -> listOf(createFilterItem()) + products
                    }
                }, { error ->
                    logger.error(error, "Failed fetching products")

                    if (!data.isEmpty() && !filterChanged) {
                        // Don't show full page error if items are already showing.
                        // If a visibility filter is selected, show error to clear existing data.
                        this.error = error
                    } else {
                        // The filter item is kept so the user can pick a filter; only
                        // fetchProducts(filterChanged = true) gets past the error-item guard.
                        data = listOf(createFilterItem(), createErrorItem())
                    }
                })
                .addTo(this)
    }

    /**
     * Has no paging or error-item guard and replaces the whole list, so it can recover from an
     * error item.
     */
    fun fetchProductsOnInitialLoadOrRefresh(refreshRequested: Boolean = false) {
        if(refreshRequested) {
            resetPagination()
        }

        productRepository.fetchProducts(visibilityState, cursor)
                .map { mapToViewModelForVisibility(it) }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doOnSubscribe { if(refreshRequested) isLoading = true }
                .doAfterTerminate { if(refreshRequested) isLoading = false }
                .subscribe({
                    // An empty page needs a second query to tell an empty filter from an empty
                    // store.
                    if (it.isEmpty()) {
                        handleNoItems()
                    } else {
                        data = listOf(createFilterItem()) + it
                    }
                }, {
                    logger.error(it, "Failed fetching products on initial load")
                    // If nothing is shown yet, a lone error item appears without a filter item;
                    // otherwise the existing list stays and the error is published.
                    if (data.isEmpty()) {
                        data = listOf(createErrorItem())
                    } else {
                        error = it
                    }
                })
                .addTo(this)
    }

    /**
     * Clears stored pagination for all filters so the next instance starts from a reset cursor.
     */
    override fun onCleared() {
        super.onCleared()
        resetPagination()
    }

    private fun handleNoItems() {
        productRepository.hasAnyProducts()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({ result ->
                    val hasProducts = result

                    // hasProducts true means only the current filter is empty, so the filter item
                    // stays to allow switching.
                    data = if (hasProducts) {
                        // Products exist, but not for current filter.
                        listOf(createFilterItem(), createEmptyStateItem(visibilityState))
                    } else {
                        // No products for entire store.
                        listOf(createEmptyStateItem())
                    }

                }, {
                    logger.error(it, "Failed handling no visible items")
                    data = listOf(createErrorItem())
                })
                .addTo(this)
    }

    /**
     * Each emission from the relay triggers a full refresh with the loading indicator and reset
     * pagination.
     */
    private fun observeRefreshProductsRelay() {
        refreshProductsRelay.refreshProductsBridge
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    fetchProductsOnInitialLoadOrRefresh(true)
                }, { error ->
                    logger.error(error, "Failed observing products refresh relay")
                })
                .addTo(this)
    }

    /**
     * Passed to the converter as the click callback for each product row.
     */
    private fun goToProductDetails(product: Product) {
        route {
            startProductDetailsActivityExistingProduct(product.id)
        }
    }

    /**
     * An empty page skips the converter and stays empty, which the callers check to choose the
     * empty state.
     */
    private fun mapToViewModelForVisibility(products: List<Product>): List<ListItemRenderable> = when {
        products.isEmpty() -> emptyList()
        else -> inventoryListConverter.convertToRenderableList(products, visibilityState, this::goToProductDetails)
    }

    fun trackListView() {
        // The when has no else branch, so it must cover every ProductVisibilityState entry.
        val listType = when (visibilityState) {
            VISIBLE -> InventoryListType.VISIBLE
            SCHEDULED -> InventoryListType.SCHEDULED
            HIDDEN -> InventoryListType.HIDDEN
        }

        commerceProductEventLogger.inventory().onInventoryListView(listType)
    }

    /**
     * Callback order matters: the new state is set before tracking and before the reset and fetch
     * that read it, and filterChanged lets the fetch pass the error-item guard.
     */
    private fun createFilterItem(): ListItemRenderable = createFilterItem(visibilityState) {
        visibilityState = it
        trackListView()
        resetPagination()
        fetchProducts(filterChanged = true)
    }

    /**
     * Writes false and null for each of the three states, not just the current one, so switching
     * filters never resumes an old cursor.
     */
    private fun resetPagination() {
        prefs.setProductsPagination(VISIBLE, false, null)
        prefs.setProductsPagination(SCHEDULED, false, null)
        prefs.setProductsPagination(HIDDEN, false, null)
    }
}
