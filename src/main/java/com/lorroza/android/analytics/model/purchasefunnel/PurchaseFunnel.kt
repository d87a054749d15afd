package com.lorroza.android.analytics.model.purchasefunnel

import com.lorroza.android.analytics.model.DataModel

/**
 * The purchase funnel of one date range (optionally for one product): how many visits reached
 * each step, from a visit through viewing a product and adding it to the cart to a placed order.
 */
data class PurchaseFunnel(
    val totals: Totals
) : DataModel {

    data class Totals(
        val visits: Int = 0,
        val productViews: Int = 0,
        val addToCarts: Int = 0,
        val orders: Int = 0
    )
}
