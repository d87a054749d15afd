/*
 * Immutable input for drawing a line chart: the main data paired with comparison data, plus the
 * granularity, currency code, selected metric, last-line dash flag and anomaly state used to
 * render it.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.LineChartData

data class LineChartViewModel(val lineChartData: LineChartData,
                              val comparisonLineChartData: LineChartData,
                              val granularity: Granularity,
                              val currencyCode: String,
                              val selectedMetric: AggregationMetric,
                              val dashLastLine: Boolean,
                              val anomalyViewModel: AnomalyViewModel)
