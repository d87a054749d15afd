/*
 * Drives the point-of-sale inventory list screen. Products are fetched page by page, or searched
 * when a query is set, into the products list. That list is combined with display settings, the
 * cart and the loading state to build the renderable the view observes. Pagination is kept in
 * shared preferences rather than in fields, and refresh clears it before the first page is
 * fetched. start() wires the streams and loads the first page, and the other methods update search
 * visibility, the query, menus and the cart.
 */
package com.lorroza.android.commerce.pos.inventory.list

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullWebsiteIdException
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.rx.toSingleOrError
import com.lorroza.android.commerce.common.extensions.rxkotlin.combineLatest
import com.lorroza.android.commerce.common.ui.renderable.MenuItemRenderable
import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.commerce.common.util.SubjectDelegate
import com.lorroza.android.commerce.pos.cart.CartRepository
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.pos.settings.display.DisplaySettings
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.core.extensions.disposeSafely
import com.lorroza.android.mvvm.rx.RxViewModel
import com.lorroza.android.products.getHasNextPageProductsKey
import com.lorroza.android.products.getNextPageProductsStartKey
import com.lorroza.android.products.setProductsPagination
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVisibilityState
import com.lorroza.android.products.model.SupportsVariants
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.products.repo.SortDirection
import com.lorroza.android.products.repo.SortField
import com.lorroza.android.sitelist.repository.SitesListRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import kotlin.properties.Delegates

/**
 * Hilt-injected view model; prefs is the shared-preferences accessor that holds the product
 * pagination read by hasNextPage and cursor.
 */
@HiltViewModel
class InventoryViewModel @Inject constructor(
        private val productRepository: ProductRepository,
        private val converter: InventoryConverter,
        private val schedulerProvider: SchedulerProvider,
        private val cartRepository: CartRepository,
        private val sitesListRepository: SitesListRepository,
        private val authStore: AuthStore,
        private val posRoutePublisher: PosRoutePublisher,
        private val posErrorHandler: PosErrorHandler,
        private val settingsRepository: SettingsRepository,
        private val eventTracker: EventTracker,
        private val networkConnector: NetworkConnector,
        @Named("AppPreferencesModule_default_shared") private val prefs: PreferenceAccessor
) : RxViewModel() {

    companion object {

        private val LOG = Logger(InventoryViewModel::class)

        /**
         * Every request and resetPagination use this value, and the hasNextPage and cursor getters
         * read keys for the same VISIBLE state, so what is read matches what is requested.
         */
        private val PRODUCT_VISIBILITY = ProductVisibilityState.VISIBLE

        /**
         * A null search query is stored as this, and an empty query selects fetchProducts instead
         * of searchProducts.
         */
        private const val NO_QUERY = ""
        /**
         * Returned by converter.getLastAddedItemIndex when the item isn't in the list, and
         * filtered out so no index is published.
         */
        private const val PRODUCT_INDEX_NOT_FOUND = -1
        /**
         * Keystrokes less than 500 ms apart collapse into one refresh with the final query.
         */
        private const val SEARCH_DEBOUNCE_MS = 500L
    }

    /**
     * Refreshing means the first page is loading and Paging means a later page is loading. The
     * error variant is chosen by which of the two was active when the request failed, and Idle
     * follows any success.
     */
    sealed class LoadingState {
        object Idle : LoadingState()
        object Refreshing : LoadingState()
        object Paging : LoadingState()
        data class Error(val e: Throwable) : LoadingState()
        data class ErrorPaging(val e: Throwable) : LoadingState()
    }

    /**
     * Holds the one in-flight fetch; it isn't added to the view model's disposables, so it is
     * disposed before each new fetch and again in onCleared.
     */
    private var fetchDispoable: Disposable? = null

    /**
     * The BehaviorSubjects below replay their latest value, so a view that subscribes again gets
     * the current title, menus and inventory at once.
     */
    val titleObservable: Subject<String> = BehaviorSubject.create()
    val upVisibilityObservable: Subject<Boolean> = BehaviorSubject.create()
    val searchVisibilityObservable: Subject<Boolean> = BehaviorSubject.create()
    val searchQueryObservable: Subject<String> = BehaviorSubject.create()
    val menuItemObservable: Subject<List<MenuItemRenderable>> = BehaviorSubject.create()
    val inventoryObservable: Subject<InventoryRenderable> = BehaviorSubject.create()
    /**
     * A PublishSubject does not replay, so a last-added index reaches only subscribers present
     * when it is emitted.
     */
    val lastAddedObservable: Subject<Int> = PublishSubject.create()
    val resumedObservable: Subject<Boolean> = BehaviorSubject.createDefault(false)

    private val productsObservable: Subject<List<Product>> = PublishSubject.create()
    /**
     * Reads and writes go through a delegate bound to productsObservable, which feeds both the
     * inventory stream and the last-added stream.
     */
    private var products by ExtendedDelegates.subject(productsObservable, emptyList<Product>())


    /**
     * Read from preferences on each access; after resetPagination it is false until new pagination
     * values are stored.
     */
    private val hasNextPage: Boolean
        get() = prefs.getBoolean(getHasNextPageProductsKey(ProductVisibilityState.VISIBLE))

    /**
     * Next-page start key, read on each access; after resetPagination it is null, so the next
     * request starts from the first page.
     */
    private val cursor: String?
        get() = prefs.getString(getNextPageProductsStartKey(ProductVisibilityState.VISIBLE))

    private val queryObservable: Subject<String> = BehaviorSubject.create()
    /**
     * Backed by queryObservable, whose debounced emissions in start trigger refreshes.
     */
    private var query by SubjectDelegate(queryObservable, "")

    /**
     * Delegates.observable runs the callback on every assignment, even when the value doesn't
     * change, so the search UI state is republished each time.
     */
    private var isSearchVisible by Delegates.observable(false) {
        _, _, newValue -> onSearchVisibilityUpdated(newValue)
    }

    val loadingStateObservable: Subject<LoadingState> = BehaviorSubject.create()
    private var loadingState by ExtendedDelegates.subject(loadingStateObservable,
            LoadingState.Idle)

    fun start() {

        initialize {

            // Assigning false publishes the starting state of the up button, the search field and
            // the menu items.
            isSearchVisible = false

            // The stored settings are read once, with DEFAULT used if none are found, and later
            // changes are merged in. distinctUntilChanged drops a repeat when the first observed
            // value equals the stored one.
            val displaySettingsObservable = settingsRepository
                    .getDisplaySettings()
                    .subscribeOn(schedulerProvider.io)
                    .toSingle(DisplaySettings.DEFAULT)
                    .toObservable()
                    .mergeWith(settingsRepository.observeDisplaySettings())
                    .distinctUntilChanged()

            val cartObservable = cartRepository
                    .observeCart()
                    .subscribeOn(schedulerProvider.io)

            // Get inventory data
            combineLatest(productsObservable, displaySettingsObservable, cartObservable, loadingStateObservable)
                    .map { (products, settings, cart, loadingState) ->
                        converter.convert(products, query, settings, cart,
                                onProductClicked = { onProductClicked(it) },
                                onCustomSaleClicked = { onCustomSaleClicked() },
                                loadingState = loadingState)
                    }
                    .subscribeOn(schedulerProvider.io)
                    .observeOn(schedulerProvider.main)
                    .subscribe({
                        inventoryObservable.onNext(it)
                    }, {
                        LOG.error("Error subscribing to products", it)
                    })
                    .addTo(this)

            // Get site title
            Maybe
                    .fromCallable<String> { (authStore.currentAuthId).websiteId }
                    .toSingleOrError(NullWebsiteIdException())
                    .flatMap {
                        sitesListRepository
                                .getSite(it)
                                .toSingleOrError(NullWebsiteIdException())
                    }
                    .subscribeOn(schedulerProvider.io)
                    .observeOn(schedulerProvider.main)
                    .subscribe({
                        titleObservable.onNext(it.title)
                    }, {
                        LOG.error("Error getting website name", it)
                    }).addTo(this)

            // observeOn comes before map, so the index is computed on the main thread whenever the
            // last added item, the products or the settings change.
            Observables
                    .combineLatest(cartRepository.observeLastItemAdded(),
                            productsObservable,
                            displaySettingsObservable)
                    .subscribeOn(schedulerProvider.io)
                    .observeOn(schedulerProvider.main)
                    .map { (lastAddedItem, products, displaySettings) ->
                        converter.getLastAddedItemIndex(lastAddedItem, products, displaySettings)
                    }
                    .filter { it != PRODUCT_INDEX_NOT_FOUND }
                    .subscribe({
                        lastAddedObservable.onNext(it)
                    }, {
                        LOG.error("Error subscribing to lastProductAdded", it)
                    })
                    .addTo(this)
        }

        // Loads the first page straight away, without waiting for the debounced query stream.
        refresh()

        // distinctUntilChanged after the debounce skips a refetch when the settled query equals
        // the last one, for example typing "ab", deleting and retyping the "b" within the window.
        queryObservable
                .debounce(SEARCH_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    refresh()
                }, {
                    LOG.error("queryObservable error", it)
                })
                .addTo(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposed separately because it isn't in the view model's disposables.
        fetchDispoable.disposeSafely()
        fetchDispoable = null
    }

    /**
     * When nextPageRequested is false this is a refresh: both guards are skipped and the result
     * replaces the list instead of extending it.
     */
    fun fetchProductsNextPage(nextPageRequested: Boolean = false) {

        // A page request made while a refresh or page fetch is still running returns without
        // fetching. The error states are not checked, so a retry after a failure goes ahead.
        if (nextPageRequested && (loadingState == LoadingState.Refreshing || loadingState == LoadingState.Paging)) {
            return
        }

        // Pagination said no further pages exist, so a page request does nothing.
        if (nextPageRequested && !hasNextPage) {
            return
        }

        loadingState = when (nextPageRequested) {
            true -> LoadingState.Paging
            else -> LoadingState.Refreshing
        }

        // Both calls pass the cursor as currently stored, which is null right after a refresh.
        val apiCall = when (query.isNotEmpty()) {
            true -> productRepository.searchProducts(
                    searchQuery = query,
                    visibilityState = PRODUCT_VISIBILITY,
                    cursor = cursor)
            else -> productRepository.fetchProducts(
                    visibilityState = PRODUCT_VISIBILITY,
                    cursor = cursor,
                    sortDirection = SortDirection.ASCENDING,
                    sortField = SortField.NAME)
        }

        // Cancels any earlier request so its response can't overwrite the newer one, for example a
        // page fetch still running when the user pulls to refresh.
        fetchDispoable.disposeSafely()

        fetchDispoable = apiCall
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({ fetchedProducts ->
                    when (loadingState) {
                        LoadingState.Paging ->
                            products += fetchedProducts
                        LoadingState.Refreshing ->
                            products = fetchedProducts
                        else -> {
                            // Other states leave the product list unchanged
                        }
                    }
                    loadingState = LoadingState.Idle
                }, {
                    // A failed page load becomes ErrorPaging and any other failure becomes Error;
                    // either way the product list is left as it was.
                    loadingState = when (loadingState) {
                        LoadingState.Paging -> LoadingState.ErrorPaging(it)
                        else -> LoadingState.Error(it)
                    }
                })
    }

    fun onResumed() {
        resumedObservable.onNext(true)
    }

    fun onPaused() {
        resumedObservable.onNext(false)
    }
    /**
     * Returns true when back was consumed by closing search, false to let the caller handle it.
     */
    fun onBackPressed(): Boolean {
        return when {
            isSearchVisible -> {
                isSearchVisible = false
                true
            }
            else -> false
        }
    }

    fun onNavigateUpPressed() {
       isSearchVisible = false
    }

    /**
     * Returns true for the two menu items handled here and false for any other id.
     */
    fun onMenuItemClicked(resId: Int) = when (resId) {
        R.id.opt_search -> {
            isSearchVisible = true
            true
        }
        R.id.opt_pos_settings -> {
            posRoutePublisher.showPosSettings()
            true
        }
        else -> false
    }

    fun onSwipedToRefresh() {
        refresh()
    }

    /**
     * Clearing hasNextPage and the start key makes the next fetch begin from the first page.
     */
    private fun resetPagination() {
        prefs.setProductsPagination(
                visibilityState = PRODUCT_VISIBILITY,
                hasNextPage = false,
                nextPageStart = null)
    }

    /**
     * Only stores the query; the debounced subscription in start triggers the refresh. Always
     * returns true.
     */
    fun onSearchQueryChanged(query: String?): Boolean {

        this.query = query ?: NO_QUERY

        return true
    }

    /**
     * Pagination is reset before fetching so the request uses a null cursor, and the list is
     * emptied so stale items don't stay while the first page loads.
     */
    private fun refresh() {
        resetPagination()
        products = emptyList()
        fetchProductsNextPage()
    }

    internal fun onProductClicked(product: Product) {

        // Without a connection the error handler is called and search stays open.
        if (networkConnector.isNotConnected()) {
            posErrorHandler.handleNoConnectionError()
            return
        }

        isSearchVisible = false

        if (product is SupportsVariants) {
            when {
                // A product with more than one variant opens the variant sheet instead of going
                // into the cart.
                product.variants.size > 1 -> {
                    posRoutePublisher.showVariantSheet(product.id)
                }
                else -> {
                    // Adds the product's first variant by its SKU, and tracks the add only after
                    // the cart reports success.
                    cartRepository
                            .addProduct(product.id, product.variants[0].sku)
                            .subscribeOn(schedulerProvider.io)
                            .observeOn(schedulerProvider.main)
                            .subscribe({
                                LOG.debug("Added product")
                                trackProductAdd(product)
                            }, {
                                LOG.error("Error adding product", it)
                            })
                            .addTo(this)
                }
            }
        }
    }

    internal fun onCustomSaleClicked() {

        // Opens the custom sale sheet only while connected.
        if (networkConnector.isConnected()) {
            posRoutePublisher.showCustomSaleSheet()
        } else {
            posErrorHandler.handleNoConnectionError()
        }
    }

    /**
     * The up button and search field are shown together, the search text is cleared, and the
     * search and settings menu items are hidden while search is open. Clearing the text here does
     * not change query.
     */
    internal fun onSearchVisibilityUpdated(isVisible: Boolean) {
        upVisibilityObservable.onNext(isVisible)
        searchVisibilityObservable.onNext(isVisible)
        searchQueryObservable.onNext("")

        menuItemObservable.onNext(listOf(
                MenuItemRenderable(
                        id = R.id.opt_search,
                        isVisible = !isVisible),
                MenuItemRenderable(
                        id = R.id.opt_pos_settings,
                        isVisible = !isVisible)))
    }

    /**
     * Records the cart addition as an interaction on the POS inventory page, identified by the
     * product.
     */
    private fun trackProductAdd(product: Product) {

        eventTracker.interact(
                productArea = ProductArea.POS,
                productPage =  PosProductPage.INVENTORY,
                action = PosAction.ADD,
                objectType = PosObjectType.CART_ITEM,
                objectIdentifier = PosObjectIdentifier.fromProduct(product))
    }
}
