/*
 * Total traffic text plus an optional comparison, which is null when none is supplied.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

data class TrafficMetrics(
        val totalTraffic: String,
        val comparisonData: TrafficComparison? = null
)
