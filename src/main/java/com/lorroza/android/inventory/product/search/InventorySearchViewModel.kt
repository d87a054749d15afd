/*
 * Searches the product inventory page by page and publishes loading, error and list state to the
 * UI through Rx subjects. onFetchProducts chooses between a fresh search and the next page, using
 * a has-next flag and cursor read from shared preferences. It runs the repository search on the io
 * scheduler, filters and converts the results, then replaces or extends the list on the main
 * scheduler. start clears the stored pagination through initialize, and onCleared clears it again.
 * Tapping a converted item logs a search event and routes to product details.
 */
package com.lorroza.android.inventory.product.search

import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.inventory.product.InventoryListConverter
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.products.setProductsSearchPagination
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.ProgressFooter
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger
import com.lorroza.android.tracking.product.commerce.UniversalSearchTab
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named

@HiltViewModel
class InventorySearchViewModel @Inject constructor(
        private val productRepository: ProductRepository,
        private val inventoryListConverter: InventoryListConverter,
        private val schedulerProvider: SchedulerProvider,
        private val productEventLogger: CommerceProductEventLogger,
        @Named("AppPreferencesModule_default_shared") private val prefs: PreferenceAccessor,
        loggerFactory: Logger.Factory
) : BaseRoutingViewModel<Router>() {

    private val logger = loggerFactory.create(this)

    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Backed by loadingObservable with false as its start value, so a late subscriber to the
     * BehaviorSubject still gets the latest loading state.
     */
    private var isLoading by ExtendedDelegates.subject(loadingObservable, false)

    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error by ExtendedDelegates.optionalSubject(errorObservable)

    val dataObservable: Subject<List<ListItemRenderable>> = BehaviorSubject.create()
    /**
     * Reads and writes of data go through dataObservable, so every assignment, including adding or
     * removing the footer, reaches the UI.
     */
    private var data by ExtendedDelegates.subject(dataObservable, emptyList<ListItemRenderable>())

    // A trailing progress footer means a further page is being loaded
    private fun isPaging() = data.lastOrNull() is ProgressFooter

    internal var query: String? = null

    fun start() {
        initialize { resetPagination() }
    }

    fun onFetchProducts(query: String) {
        // A footer means a page request is still running, so a repeated call is dropped.
        if (isPaging()) return

        val queryWasChanged = query != this.query
        // With the same query and no next page flagged, everything has already been loaded.
        if (!queryWasChanged && !prefs.getBoolean("HAS_NEXT_PAGE_PRODUCTS_SEARCH")) return

        if (queryWasChanged) {
            resetPagination()
        }

        // A new query always starts with a null cursor. For example, typing "ab" and then "abc"
        // fetches the first page of "abc" and replaces the list.
        val nextPageStart = if (queryWasChanged) null else prefs.getString("NEXT_PAGE_START_PRODUCTS_SEARCH")
        if (!nextPageStart.isNullOrBlank()) {
            data += ProgressFooter
        }
        // Only the first page drives isLoading. A stored blank cursor is not null, so it counts as
        // a later page without a footer, and its results are appended.
        val isFirstPage = nextPageStart == null
        this.query = query
        // doOnEvent removes the footer on both success and error, before the subscribe handlers
        // run.
        productRepository
                .searchProducts(query, cursor = nextPageStart)
                .subscribeOn(schedulerProvider.io)
                .map { mapToRenderableList(filterByQuery(it, query)) }
                .observeOn(schedulerProvider.main)
                .doOnSubscribe { if (isFirstPage) isLoading = true }
                .doAfterTerminate { if (isFirstPage) isLoading = false }
                .doOnEvent { _, _ -> if (isPaging()) data -= ProgressFooter }
                .subscribe({
                    // The first page replaces the list, and later pages are appended after the
                    // existing items.
                    data = if (nextPageStart == null) it else data + it
                }, {
                    logger.error(it, "Failed searching inventory")
                    error = it
                })
                .addTo(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the stored cursor so that pagination state is not left behind after this
        // ViewModel.
        resetPagination()
    }

    private fun mapToRenderableList(products: List<Product>) = inventoryListConverter.convertToRenderableList(products, ::onProductClicked)

    private fun onProductClicked(product: Product) {
        onUserTapsItemFromSearch()
        route { startProductDetailsActivityExistingProduct(product.id) }
    }

    private fun onUserTapsItemFromSearch() {
        productEventLogger.search().onUserTapsItemFromSearch(UniversalSearchTab.INVENTORY)
    }

    /**
     * A blank query always gives an empty list. Otherwise, "mug" matches a name "Coffee Mug", and
     * a null name or description counts as empty.
     */
    private fun filterByQuery(products: List<Product>, query: String): List<Product> =
            if (query.isBlank()) {
                emptyList()
            } else {
                products.filter {
                    it.name.orEmpty().contains(query, ignoreCase = true) ||
                    it.description.orEmpty().contains(query, ignoreCase = true)
                }
            }

    private fun resetPagination() = prefs.setProductsSearchPagination(hasNextPage = false, nextPageStart = null)
}
