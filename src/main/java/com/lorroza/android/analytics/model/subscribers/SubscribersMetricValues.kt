/*
 * Holds a subscriber count and exposes it through the MetricValues lookup by AggregationMetric.
 */
package com.lorroza.android.analytics.model.subscribers

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricValues

data class SubscribersMetricValues(

        val subscribers: Int

) : MetricValues {

    override fun forMetric(metric: AggregationMetric): Number {
        // Only SUBSCRIBERS is supported, and any other metric throws IllegalArgumentException.
        return when (metric) {
            AggregationMetric.SUBSCRIBERS -> subscribers
            else -> throw IllegalArgumentException("Unsupported Metric: $metric")
        }
    }
}
