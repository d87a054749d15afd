package com.lorroza.android.analytics.model.abandonedcart

/**
 * One step of the abandoned-checkout funnel: how many checkouts reached it.
 */
data class AbandonedCartMetrics(
    val checkouts: Int = 0
)
