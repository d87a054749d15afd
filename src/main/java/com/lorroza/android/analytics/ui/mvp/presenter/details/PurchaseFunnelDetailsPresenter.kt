/*
 * Presents the purchase-funnel details screen over the filtered relay, with BaseDataPresenter
 * moving data through the converter to the view. The product filter is kept in the shared
 * FilteredPurchaseFunnelCache rather than in the presenter. Construction clears it, and the filter
 * button only navigates to the product list.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.conversion.details.PurchaseFunnelDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PurchaseFunnelDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.PurchaseFunnelDetailsView

import javax.inject.Inject

class PurchaseFunnelDetailsPresenter @Inject constructor(
        dataRelay: FilteredPurchaseFunnelRepositoryRelay,
        converter: PurchaseFunnelDetailsConverter,
        private val router: Router,
        private val filteredPurchaseFunnelCache: FilteredPurchaseFunnelCache,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<PurchaseFunnelDetailsView, PurchaseFunnel, PurchaseFunnelDetailsViewModel>(dataRelay, converter) {

    init {
        // Runs once per instance, at construction, so a product selection left in the shared cache
        // by an earlier screen does not carry into this one.
        resetProductSelection()
    }

    fun onHelpLinkSelected() {
        productEventLogger.details().onHelp(ContentType.PURCHASE_FUNNEL)
        router.startZendeskArticleActivity(HelpLink.PURCHASE_FUNNEL.link)
    }

    fun onFilterClicked() {
        router.startProductListActivity()
    }

    /**
     * The three fields are cleared together, so none of them keeps an earlier value while the
     * others are reset.
     */
    private fun resetProductSelection() {
        filteredPurchaseFunnelCache.selectedProductId = ""
        filteredPurchaseFunnelCache.selectedProductName = ""
        filteredPurchaseFunnelCache.productFilter = ""
    }

    fun onView() {
        productEventLogger.details().onView(ContentType.PURCHASE_FUNNEL)
    }
}
