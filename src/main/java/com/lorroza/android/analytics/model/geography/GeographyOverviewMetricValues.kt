/*
 * Holds a visit total and exposes it through the MetricValues lookup by AggregationMetric.
 */
package com.lorroza.android.analytics.model.geography

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricValues

data class GeographyOverviewMetricValues(val visits: Int) : MetricValues {

    /**
     * Only VISITS is answered; any other metric throws IllegalArgumentException.
     */
    override fun forMetric(metric: AggregationMetric): Number = when (metric) {
        AggregationMetric.VISITS -> visits
        else -> throw IllegalArgumentException("Unsupported Metric: $metric")
    }
}
