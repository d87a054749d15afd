/*
 * Holds traffic-source totals and returns one of them for a given AggregationMetric. Revenue is a
 * BigDecimal, the rates and averages are Floats, and orders and visits are Ints, all defaulting to
 * zero.
 */
package com.lorroza.android.analytics.model.trafficsources

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricValues
import java.math.BigDecimal

data class TrafficSourcesMetricValues(
    val revenue: BigDecimal = BigDecimal.ZERO,
    val convRate: Float = 0F,
    val aov: Float = 0F,
    val rpv: Float = 0F,
    val orders: Int = 0,
    val visits: Int = 0
) : MetricValues {

    override fun forMetric(metric: AggregationMetric): Number = when (metric) {
        AggregationMetric.VISITS -> visits
        // Revenue comes back as a BigDecimal, so the Number type returned differs by metric.
        AggregationMetric.REVENUE -> revenue
        AggregationMetric.CONVERSION_RATE -> convRate
        AggregationMetric.AOV -> aov
        AggregationMetric.RPV -> rpv
        AggregationMetric.ORDERS -> orders
        else -> {
            throw IllegalArgumentException("Unsupported Metric: $metric")
        }
    }
}
