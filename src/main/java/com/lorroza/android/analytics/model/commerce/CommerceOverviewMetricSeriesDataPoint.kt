/*
 * One point of a commerce metric series: a timestamp paired with its commerce metric values.
 */
package com.lorroza.android.analytics.model.commerce

import com.lorroza.android.analytics.model.MetricSeriesDataPoint

data class CommerceOverviewMetricSeriesDataPoint(
  override val date: Long,
  override val values: CommerceOverviewMetricValues
) : MetricSeriesDataPoint
