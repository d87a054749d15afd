/*
 * Pairs traffic and commerce overviews and reduces their totals to a short text summary that names
 * only the metrics above zero.
 */
package com.lorroza.android.analytics.pull

import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import java.math.BigDecimal
import java.util.Locale

data class AnalyticsUpdateOverview(
    val trafficOverview: TrafficOverview,
    val commerceOverview: CommerceOverview
) {
    /**
     * True if visits, orders or revenue is positive; zero in all three means there is nothing to
     * report.
     */
    val hasData: Boolean
        get() = trafficOverview.totals.visits > 0 || commerceOverview.totals.orders > 0 || commerceOverview.totals.revenue > BigDecimal.ZERO

    /**
     * Appends lines in the order visits, orders, sales, adding a newline only before a line that
     * follows existing text; the result is empty when hasData is false.
     */
    override fun toString(): String {
        var tmpString = ""

        // Visits
        if (trafficOverview.totals.visits > 0) {
            tmpString = "Visits: ${trafficOverview.totals.visits}"
        }

        // Orders
        if (commerceOverview.totals.orders > 0) {
            tmpString += if (tmpString.isNotEmpty()) "\nOrders: ${commerceOverview.totals.orders}" else "Orders: ${commerceOverview.totals.orders}"
        }

        // Sales
        if (commerceOverview.totals.revenue > BigDecimal.ZERO) {
            val revenue = String.format("%.2f", commerceOverview.totals.revenue, Locale.getDefault())
            tmpString += if (tmpString.isNotEmpty()) "\nSales: $${revenue}" else "Sales: $${revenue}"
        }

        return tmpString
    }
}
