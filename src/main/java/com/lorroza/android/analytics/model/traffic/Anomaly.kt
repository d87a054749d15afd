/*
 * Flags whether a metric value is anomalous, with integer upper and lower bounds.
 */
package com.lorroza.android.analytics.model.traffic

import com.lorroza.android.analytics.business.AggregationMetric

data class Anomaly(
        val isAnomaly: Boolean,
        val upperBound: Int,
        val lowerBound: Int,
        val metricType: AggregationMetric
)
