package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelStepViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelTransitionViewModel

/**
 * The four steps of the purchase funnel with their labels, in funnel order.
 */
internal fun PurchaseFunnel.Totals.steps(): List<Pair<Int, Int>> = listOf(
    visits to R.string.visits,
    productViews to R.string.views,
    addToCarts to R.string.carts,
    orders to R.string.orders_label
)

/**
 * Each step is scaled against the visits, the first step.
 */
internal fun PurchaseFunnel.Totals.funnelSteps(): List<FunnelStepViewModel> =
    steps().map { (count, label) -> FunnelConversionUtils.getStep(count, visits, label) }

/**
 * One transition between each pair of neighbouring steps. Its label is the share of the previous
 * step that reached the next one; both ends are scaled against the visits.
 */
internal fun PurchaseFunnel.Totals.funnelTransitions(): List<FunnelTransitionViewModel> =
    steps().zipWithNext { (previous, _), (current, _) ->
        FunnelTransitionViewModel(
            FormatUtils.formatPercentage(PercentageUtil.calcPercentage(current, previous)),
            PercentageUtil.calcPercentage(previous, visits),
            PercentageUtil.calcPercentage(current, visits)
        )
    }
