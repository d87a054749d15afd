/*
 * Holds the ordered points of a line chart, each with a label and values for each metric.
 */
package com.lorroza.android.analytics.model

import com.lorroza.android.analytics.business.AggregationMetric

data class LineChartData(
    val items: List<LineChartItem>
) {
    /**
     * Each point covers timestamp to endRangeTimestamp and has numeric values per metric. Its
     * display strings may be null.
     */
    data class LineChartItem(
        val xLabel: String,
        val xLabelOffsetRatio: Float,
        val timestamp: Long,
        val endRangeTimestamp: Long,
        val dataPoints: Map<AggregationMetric, Number>,
        val displayValues: Map<AggregationMetric, String>?,
        val anomalies: Set<AggregationMetric>
    )
}
