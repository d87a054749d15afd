/*
 * Maps a metric and a granularity to the string resource for a line chart's title. The outer when
 * picks the metric, and the inner when picks the granularity, so each supported metric has exactly
 * one title per granularity. Ten metrics are covered. Any other metric throws
 * IllegalArgumentException instead of returning a resource, so callers must pass only metrics that
 * have a branch here.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import androidx.annotation.StringRes
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.Granularity

import kotlin.jvm.JvmStatic

/**
 * As an object it holds no state, so each call depends only on its two arguments.
 */
object LineChartTitleFormatter {

    @JvmStatic
    @StringRes
    fun getChartTitleRes(metric: AggregationMetric, granularity: Granularity): Int {
        // For example, VIEWS with WEEKLY returns R.string.pageviews_by_week. CLICKS, IMPRESSIONS,
        // CLICK_THROUGH, AVG_POSITION and ENGAGEMENTS have no branch, so they reach the else and
        // throw.
        return when (metric) {
            // Each inner when has no else branch, so it must cover every Granularity. A new
            // granularity has to be added to all ten blocks before this compiles.
            AggregationMetric.VISITS -> when (granularity) {
                Granularity.HOURLY -> R.string.visits_by_hour
                Granularity.DAILY -> R.string.visits_by_day
                Granularity.WEEKLY -> R.string.visits_by_week
                Granularity.MONTHLY -> R.string.visits_by_month
                Granularity.YEARLY -> R.string.visits_by_year
            }

            AggregationMetric.VISITORS -> when (granularity) {
                Granularity.HOURLY -> R.string.visitors_by_hour
                Granularity.DAILY -> R.string.visitors_by_day
                Granularity.WEEKLY -> R.string.visitors_by_week
                Granularity.MONTHLY -> R.string.visitors_by_month
                Granularity.YEARLY -> R.string.visitors_by_year
            }

            AggregationMetric.VIEWS -> when (granularity) {
                Granularity.HOURLY -> R.string.pageviews_by_hour
                Granularity.DAILY -> R.string.pageviews_by_day
                Granularity.WEEKLY -> R.string.pageviews_by_week
                Granularity.MONTHLY -> R.string.pageviews_by_month
                Granularity.YEARLY -> R.string.pageviews_by_year
            }

            AggregationMetric.REVENUE -> when (granularity) {
                Granularity.HOURLY -> R.string.revenue_by_hour
                Granularity.DAILY -> R.string.revenue_by_day
                Granularity.WEEKLY -> R.string.revenue_by_week
                Granularity.MONTHLY -> R.string.revenue_by_month
                Granularity.YEARLY -> R.string.revenue_by_year
            }

            AggregationMetric.AOV -> when (granularity) {
                Granularity.HOURLY -> R.string.aov_by_hour
                Granularity.DAILY -> R.string.aov_by_day
                Granularity.WEEKLY -> R.string.aov_by_week
                Granularity.MONTHLY -> R.string.aov_by_month
                Granularity.YEARLY -> R.string.aov_by_year
            }

            AggregationMetric.ORDERS -> when (granularity) {
                Granularity.HOURLY -> R.string.orders_by_hour
                Granularity.DAILY -> R.string.orders_by_day
                Granularity.WEEKLY -> R.string.orders_by_week
                Granularity.MONTHLY -> R.string.orders_by_month
                Granularity.YEARLY -> R.string.orders_by_year
            }

            AggregationMetric.UNITS -> when (granularity) {
                Granularity.HOURLY -> R.string.units_by_hour
                Granularity.DAILY -> R.string.units_by_day
                Granularity.WEEKLY -> R.string.units_by_week
                Granularity.MONTHLY -> R.string.units_by_month
                Granularity.YEARLY -> R.string.units_by_year
            }

            AggregationMetric.RPV -> when (granularity) {
                Granularity.HOURLY -> R.string.rpv_by_hour
                Granularity.DAILY -> R.string.rpv_by_day
                Granularity.WEEKLY -> R.string.rpv_by_week
                Granularity.MONTHLY -> R.string.rpv_by_month
                Granularity.YEARLY -> R.string.rpv_by_year
            }

            AggregationMetric.SUBSCRIBERS -> when (granularity) {
                Granularity.HOURLY -> R.string.subscribers_by_hour
                Granularity.DAILY -> R.string.subscribers_by_day
                Granularity.WEEKLY -> R.string.subscribers_by_week
                Granularity.MONTHLY -> R.string.subscribers_by_month
                Granularity.YEARLY -> R.string.subscribers_by_year
            }

            // Resource prefixes do not always follow the enum name: CONVERSION_RATE uses
            // conv_rate_ and VIEWS uses pageviews_, so a new metric's resource names cannot be
            // derived mechanically.
            AggregationMetric.CONVERSION_RATE -> when (granularity) {
                Granularity.HOURLY -> R.string.conv_rate_by_hour
                Granularity.DAILY -> R.string.conv_rate_by_day
                Granularity.WEEKLY -> R.string.conv_rate_by_week
                Granularity.MONTHLY -> R.string.conv_rate_by_month
                Granularity.YEARLY -> R.string.conv_rate_by_year
            }
            else -> throw IllegalArgumentException("Unsupported Metric: $metric")
        }
    }
}
