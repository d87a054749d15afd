/*
 * Presents the purchase funnel card. BaseDataPresenter gets the purchase funnel relay and
 * converter and maps PurchaseFunnel data to a PurchaseFunnelCardViewModel. This class adds only
 * tap handling.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.repositoryrelay.PurchaseFunnelRepositoryRelay
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.card.PurchaseFunnelCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PurchaseFunnelCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.PurchaseFunnelCardView
import javax.inject.Inject

class PurchaseFunnelCardPresenter @Inject constructor(
        dataRelay: PurchaseFunnelRepositoryRelay,
        converter: PurchaseFunnelCardConverter,
        val router: Router,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<PurchaseFunnelCardView, PurchaseFunnel, PurchaseFunnelCardViewModel>(dataRelay, converter) {

    /**
     * Records the click under PURCHASE_FUNNEL before the router opens the purchase funnel details
     * screen, so analytics sees the tap first.
     */
    fun onCardClicked() {
        productEventLogger.card().onCardClick(ObjectIdentifier.PURCHASE_FUNNEL)
        router.startPurchaseFunnelDetailsScreen()
    }
}
