/*
 * Gives one Number for each AggregationMetric and hides how the values are stored.
 */
package com.lorroza.android.analytics.model

import com.lorroza.android.analytics.business.AggregationMetric

interface MetricValues {
    fun forMetric(metric: AggregationMetric): Number
}
