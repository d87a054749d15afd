/*
 * Holds visit, visitor and view counts plus an optional visits anomaly, and returns the count that
 * matches an AggregationMetric.
 */
package com.lorroza.android.analytics.model.traffic

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricValues

data class TrafficOverviewMetricValues(
    val visits: Int,
    val visitors: Int,
    val views: Int,
    val visitsAnomaly: Anomaly?
) : MetricValues {

    override fun forMetric(metric: AggregationMetric): Number = when (metric) {
        AggregationMetric.VISITS -> visits
        AggregationMetric.VISITORS -> visitors
        AggregationMetric.VIEWS -> views
        else -> {
            throw IllegalArgumentException("Unsupported Metric: $metric")
        }
    }
}
