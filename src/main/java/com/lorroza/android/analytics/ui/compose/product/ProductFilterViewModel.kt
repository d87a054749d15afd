/*
 * Drives a paginated, searchable product list where the user picks one product or all products as
 * the purchase funnel filter. The selection is kept in the shared funnel cache. It is read back
 * when the view model is built and written on every choice, and the funnel relay is then asked to
 * refresh. Pages are fetched using the cursor and search query held in the list state, then
 * converted to renderables.
 */
package com.lorroza.android.analytics.ui.compose.product

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache
import com.lorroza.android.core.ContentListViewModel
import com.lorroza.android.core.ui.list.ContentListState
import com.lorroza.android.core.ui.list.FetchParams
import com.lorroza.android.core.ui.list.FetchState
import com.lorroza.android.products.model.PaginatedProducts
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.mobile.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProductFilterViewModel @Inject constructor(
    loggerFactory: Logger.Factory,
    private val productRepository: ProductRepository,
    private val filteredPurchaseFunnelCache: FilteredPurchaseFunnelCache,
    private val filteredPurchaseFunnelRepositoryRelay: FilteredPurchaseFunnelRepositoryRelay,
    private val productConverter: ProductConverter,
    private val productEventLogger: ProductEventLogger
) : ContentListViewModel<PaginatedProducts, ProductItemRenderable, ProductFilterState, ProductFilterAction>(loggerFactory) {

    /**
     * Replaces the empty filter state with one carrying the cached product id, so the shown
     * selection matches the funnel cache.
     */
    init {
        setState {
            copy(
                data = ProductFilterState(
                    filteredPurchaseFunnelCache.selectedProductId
                )
            )
        }
    }

    override fun initState(): ContentListState<ProductItemRenderable, ProductFilterState> =
        ContentListState(data = ProductFilterState())

    override fun handleAction(action: ProductFilterAction) {
        when (action) {
            is ProductFilterAction.SelectProduct -> {
                onSelectProduct(
                    id = action.id,
                    name = action.name
                )
            }
            ProductFilterAction.SelectAllProducts -> {
                onSelectProduct(
                    id = null,
                    name = null
                )
            }
        }
    }

    /**
     * A null id means all products. Id and name are both stored in the cache before requestRefresh
     * is called.
     */
    private fun onSelectProduct(id: String?, name: String?) {
        val data = state.value.data.copy(selectedProduct = id)
        if (id == null) {
            productEventLogger.filterProducts().onAllItemsSelected()
        } else {
            productEventLogger.filterProducts().onSingleItemSelected()
        }
        filteredPurchaseFunnelCache.selectedProductId = id
        filteredPurchaseFunnelCache.selectedProductName = name
        filteredPurchaseFunnelRepositoryRelay.requestRefresh()
        setState {
            copy(data = data)
        }
    }

    override suspend fun fetch() =
        productRepository.getProducts(
            cursor = state.value.nextPageCursor,
            searchQuery = state.value.fetchParams.getSearchQuery()
        )

    override suspend fun onFetchSuccess(
        result: PaginatedProducts,
        nextPage: Boolean
    ) {
        val items = result.products.map {
            productConverter.toProductItemRenderable(it)
        }
        val currentState = state.value
        // With nextPage true the new items are appended, so 20 existing plus 20 fetched gives 40.
        // Otherwise they replace the list. The returned cursor is kept for the next fetch.
        val newState = currentState.copy(
            items = if (nextPage) currentState.items + items else items,
            nextPageCursor = result.nextPageCursor,
            fetchState = FetchState.IDLE
        )
        setState {
            newState
        }
    }

    companion object {
        /**
         * Key for the search query in FetchParams. A missing or non-String value yields null
         * through the safe cast below.
         */
        const val PARAM_SEARCH_QUERY = "search_query"
    }
}

// Helper extension on [FetchParams] to access [ProductFilterViewModel.PARAM_SEARCH_QUERY] params
fun FetchParams.getSearchQuery() = params[ProductFilterViewModel.PARAM_SEARCH_QUERY] as? String
