/*
 * Conversion counts and rate for buttons, forms or their totals, readable by aggregation metric.
 */
package com.lorroza.android.analytics.model.conversions

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricValues

data class ConversionMetricValues(
  val engagements: Int,
  val uniqueViews: Int,
  val conversionRate: Float
) : MetricValues {
  /**
   * Only conversion rate, views and engagements are supported; VIEWS returns uniqueViews, and any
   * other metric throws IllegalArgumentException.
   */
  override fun forMetric(metric: AggregationMetric): Number {
    return when (metric) {
      AggregationMetric.CONVERSION_RATE -> conversionRate
      AggregationMetric.VIEWS -> uniqueViews
      AggregationMetric.ENGAGEMENTS -> engagements
      else -> throw IllegalArgumentException("Unexpected aggregation metric: $metric")
    }
  }
}
