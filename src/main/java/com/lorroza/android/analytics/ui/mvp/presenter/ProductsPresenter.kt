/*
 * Drives the products filter screen. On initialize it asks the products relay to refresh. Typing
 * narrows the list by writing the filter text into FilteredPurchaseFunnelCache and replaying the
 * relay. Picking one product stores its id and name, and picking all clears the cache. Either
 * choice then refreshes the filtered purchase funnel relay, replays products and closes the screen
 * after a short delay. The cache holds the state these steps share, and each user action is also
 * logged through ProductEventLogger.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import android.os.Handler
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.Products
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay
import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache
import com.lorroza.android.analytics.ui.conversion.details.ProductsConverter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ProductsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.ProductsView
import javax.inject.Inject

class ProductsPresenter @Inject constructor(
        dataRelay: ProductsRepositoryRelay,
        converter: ProductsConverter,
        private val filteredPurchaseFunnelCache: FilteredPurchaseFunnelCache,
        private val router: Router,
        private val filteredPurchaseFunnelRepositoryRelay: FilteredPurchaseFunnelRepositoryRelay,
        private val productEventLogger: ProductEventLogger) : BaseDataPresenter<ProductsView, Products, ProductsViewModel>(dataRelay, converter) {

    /**
     * A no-argument Handler binds to the looper of the thread that creates the presenter. The
     * delayed close runs on that thread, which must have a looper.
     */
    private val handler = Handler()

    override fun initialize() {
        super.initialize()
        // The refresh runs after base initialization and is logged as a refresh event, the same as
        // a refresh the user asks for.
        requestRefresh()
    }

    override fun deactivate() {
        super.deactivate()
        // Only the filter text is cleared on deactivate. The selected product id and name stay in
        // the cache.
        filteredPurchaseFunnelCache.productFilter = ""
    }

    /**
     * Clears the selection and the filter together; used only when all products are chosen.
     */
    private fun resetCacheData() {
        filteredPurchaseFunnelCache.apply {
            selectedProductId = ""
            selectedProductName = ""
            productFilter = ""
        }
    }

    fun onProductSelected(productId: String, productName: String) {
        productEventLogger.filterProducts().onSingleItemSelected()
        filteredPurchaseFunnelCache.apply {
            selectedProductId = productId
            selectedProductName = productName
        }

        // The cache is written before these calls, so the funnel refresh and the products replay
        // both run against the new selection.
        filteredPurchaseFunnelRepositoryRelay.requestRefresh()
        dataRelay.replay()
        // The close is posted DELAY_MILLIS later, for example 125 ms, instead of running at once.
        handler.postDelayed({
            router.closeScreen()
        }, DELAY_MILLIS)
    }

    fun onAllSelected() {
        productEventLogger.filterProducts().onAllItemsSelected()
        resetCacheData()
        filteredPurchaseFunnelRepositoryRelay.requestRefresh()
        dataRelay.replay()
        handler.postDelayed({
            router.closeScreen()
        }, DELAY_MILLIS)
    }

    fun requestRefresh() {
        productEventLogger.filterProducts().onRefresh()
        dataRelay.requestRefresh()
    }

    fun filterProducts(text: String) {
        // Filtering only replays with the new text in the cache. It neither requests a refresh nor
        // logs an event.
        filteredPurchaseFunnelCache.productFilter = text
        dataRelay.replay()
    }

    fun onView() {
        productEventLogger.filterProducts().onView()
    }

    companion object {
        private const val DELAY_MILLIS: Long = 125
    }
}
