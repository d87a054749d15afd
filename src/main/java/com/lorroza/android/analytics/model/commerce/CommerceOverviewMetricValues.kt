/*
 * Holds commerce overview figures so callers can read any one of them by aggregation metric
 * through the MetricValues interface.
 */
package com.lorroza.android.analytics.model.commerce

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricValues
import java.math.BigDecimal

data class CommerceOverviewMetricValues(val revenue: BigDecimal,
  val convRate: Float,
  val aov: Float,
  val rpv: Float,
  val orders: Int, val units: Int, val visits: Int) : MetricValues {

  /**
   * Maps each supported metric to its field: revenue comes back as BigDecimal, rates as Float and
   * counts as Int, while any other metric throws IllegalArgumentException.
   */
  override fun forMetric(metric: AggregationMetric): Number {
    return when (metric) {
      AggregationMetric.REVENUE -> revenue
      AggregationMetric.CONVERSION_RATE -> convRate
      AggregationMetric.AOV -> aov
      AggregationMetric.RPV -> rpv
      AggregationMetric.ORDERS -> orders
      AggregationMetric.UNITS -> units
      AggregationMetric.VISITS -> visits
      else -> throw IllegalArgumentException("Unsupported Metric: $metric")
    }
  }
}
