package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricSeriesDataPoint
import com.lorroza.android.analytics.model.traffic.TrafficOverviewMetricSeriesDataPoint

/**
 * @return The set of metrics flagged as anomalies for a given [MetricSeriesDataPoint]
 */
fun MetricSeriesDataPoint.toAnomalySet(): Set<AggregationMetric> {
    // Only traffic overview points carry anomaly data, so every other point type yields an empty
    // set.
    return if (this is TrafficOverviewMetricSeriesDataPoint) {
        // Add in visits anomaly
        val anomalies = mutableSetOf<AggregationMetric>()
        // A visits anomaly counts only when it is flagged and names a metric type; otherwise the
        // set stays empty.
        values.visitsAnomaly?.takeIf { it.isAnomaly }?.let { anomalySummary ->
            anomalySummary.metricType?.let { metric ->
                anomalies.add(metric)
            }
        }

        anomalies
    } else {
        emptySet()
    }
}
