/*
 * Click, impression, click-through and average-position values for Google search, read by
 * AggregationMetric through MetricValues.
 */
package com.lorroza.android.analytics.model.googlesearch

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricValues

data class GoogleSearchMetricValues(val clicks: Int, val impressions: Int, val clickThrough: Float, val avgPosition: Float) : MetricValues {

    /**
     * Clicks and impressions come back as Int, click-through and position as Float; any other
     * metric throws IllegalArgumentException.
     */
    override fun forMetric(metric: AggregationMetric): Number = when (metric) {
        AggregationMetric.CLICKS -> clicks
        AggregationMetric.IMPRESSIONS -> impressions
        AggregationMetric.CLICK_THROUGH -> clickThrough
        AggregationMetric.AVG_POSITION -> avgPosition
        else -> throw IllegalArgumentException("Unexpected aggregation metric: $metric")
    }

}
