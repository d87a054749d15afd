package com.lorroza.android.analytics.model.abandonedcart

import com.lorroza.android.analytics.model.DataModel

/**
 * The abandoned-checkout funnel of one date range, step by step.
 */
data class AbandonedCart(
    val totals: Totals
) : DataModel {

    data class Totals(
        val total: AbandonedCartMetrics,
        val abandoned: AbandonedCartMetrics,
        val recoverable: AbandonedCartMetrics,
        val emailed: AbandonedCartMetrics,
        val recovered: AbandonedCartMetrics
    )
}
