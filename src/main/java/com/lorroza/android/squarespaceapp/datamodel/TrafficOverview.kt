package com.lorroza.android.squarespaceapp.datamodel

/**
 * The data model for website traffic.
 *
 * @param totals Total digital performance metrics.
 * @param comparison Traffic metric difference information.
 */
data class TrafficOverview(
        val totals: TrafficTotals,
        val comparison: TrafficComparison? = null
)
