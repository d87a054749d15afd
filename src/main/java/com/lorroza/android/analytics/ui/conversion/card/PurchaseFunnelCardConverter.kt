/*
 * Turns purchase funnel totals into the card's funnel. It reuses the same step and transition
 * extensions as the details converter, so the card and the details screen show the same numbers.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.funnelSteps
import com.lorroza.android.analytics.ui.conversion.shared.funnelTransitions
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.PurchaseFunnelCardViewModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the purchase funnel card over all products: visits, product views, carts, orders.
 */
@Singleton
class PurchaseFunnelCardConverter @Inject constructor() : Converter<PurchaseFunnel, PurchaseFunnelCardViewModel> {
    override fun convert(data: PurchaseFunnel, timestamp: String?): PurchaseFunnelCardViewModel {
        // Steps and transitions are scaled against visits, the first step.
        val funnel = FunnelCardViewModel(data.totals.funnelSteps(), data.totals.funnelTransitions())
        return PurchaseFunnelCardViewModel(funnel, timestamp)
    }
}
