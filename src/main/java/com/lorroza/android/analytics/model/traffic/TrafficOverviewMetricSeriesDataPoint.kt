/*
 * Pairs one date with its traffic values as a single metric-series point.
 */
package com.lorroza.android.analytics.model.traffic

import com.lorroza.android.analytics.model.MetricSeriesDataPoint

data class TrafficOverviewMetricSeriesDataPoint(
    override val date: Long,
    override val values: TrafficOverviewMetricValues
) : MetricSeriesDataPoint
