/*
 * Maps each AggregationMetric to the string resources for its various labels (truncated and long
 * subtitles, column header, tab, card and event name), and formats a metric's value as display
 * text. The companion functions share no state, and each one is a pure lookup on its arguments.
 * getCardLabel delegates to getTabLabel. Each label lookup supports its own subset of metrics and
 * throws IllegalArgumentException for the rest, so a caller must know which metrics a given label
 * handles. getValueString is the only function with no throwing else branch.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import androidx.annotation.StringRes
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric

class MetricLabeler {
    companion object {

        @StringRes
        fun getTruncatedLabel(metric: AggregationMetric): Int {
            return when (metric) {
                AggregationMetric.VISITS -> R.string.visits_subtitle
                AggregationMetric.REVENUE -> R.string.revenue_subtitle
                AggregationMetric.CONVERSION_RATE -> R.string.conversion_subtitle
                AggregationMetric.AOV -> R.string.aov_subtitle
                AggregationMetric.RPV -> R.string.rpv_subtitle
                AggregationMetric.ORDERS -> R.string.orders_subtitle
                AggregationMetric.UNITS -> R.string.units_subtitle
                AggregationMetric.VISITORS -> R.string.visitors_subtitle
                AggregationMetric.VIEWS -> R.string.view_subtitle
                AggregationMetric.SUBSCRIBERS -> R.string.subscribers
                else -> throw IllegalArgumentException("Unsupported Metric: $metric")
            }
        }

        @StringRes
        fun getLongLabel(metric: AggregationMetric): Int {
            return when (metric) {
                AggregationMetric.VISITS -> R.string.visits_subtitle
                AggregationMetric.REVENUE -> R.string.revenue_subtitle
                AggregationMetric.CONVERSION_RATE -> R.string.conversion_all_subtitle
                AggregationMetric.AOV -> R.string.aov_all_subtitle
                AggregationMetric.RPV -> R.string.rpv_all_subtitle
                AggregationMetric.ORDERS -> R.string.orders_subtitle
                AggregationMetric.UNITS -> R.string.units_subtitle
                AggregationMetric.VISITORS -> R.string.visitors_subtitle
                AggregationMetric.VIEWS -> R.string.view_subtitle
                AggregationMetric.CLICKS -> R.string.clicks
                AggregationMetric.IMPRESSIONS -> R.string.impressions
                AggregationMetric.CLICK_THROUGH -> R.string.click_rate
                AggregationMetric.AVG_POSITION -> R.string.avg_position
                AggregationMetric.SUBSCRIBERS -> R.string.subscribers
                else -> throw IllegalArgumentException("Unsupported Metric: $metric")
            }
        }

        @StringRes
        fun getColumnLabel(metric: AggregationMetric): Int {
            return when (metric) {
                AggregationMetric.VISITS -> R.string.visits_caps
                AggregationMetric.REVENUE -> R.string.revenue_caps
                AggregationMetric.CONVERSION_RATE -> R.string.conv_rate_caps
                AggregationMetric.AOV -> R.string.aov_caps
                AggregationMetric.RPV -> R.string.rpv_caps
                AggregationMetric.ORDERS -> R.string.orders_caps
                AggregationMetric.UNITS -> R.string.units_caps
                AggregationMetric.VISITORS -> R.string.visitors_caps
                AggregationMetric.CLICKS -> R.string.clicks
                AggregationMetric.IMPRESSIONS -> R.string.impressions
                AggregationMetric.CLICK_THROUGH -> R.string.click_rate
                AggregationMetric.AVG_POSITION -> R.string.avg_position
                AggregationMetric.VIEWS -> R.string.pageviews_caps
                else -> throw IllegalArgumentException("Unsupported Metric: $metric")
            }
        }

        @StringRes
        fun getTabLabel(metric: AggregationMetric): Int {
            return when (metric) {
                AggregationMetric.VISITS -> R.string.visits
                AggregationMetric.REVENUE -> R.string.revenue
                AggregationMetric.CONVERSION_RATE -> R.string.conv_rate
                AggregationMetric.AOV -> R.string.aov_label
                AggregationMetric.RPV -> R.string.rpv_label
                AggregationMetric.ORDERS -> R.string.orders_label
                AggregationMetric.UNITS -> R.string.units_label
                AggregationMetric.VISITORS -> R.string.visitors
                AggregationMetric.VIEWS -> R.string.views
                AggregationMetric.SUBSCRIBERS -> R.string.subscribers
                else -> throw IllegalArgumentException("Unsupported Metric: $metric")
            }
        }

        /**
         * Card labels are the tab labels. Changing a tab mapping changes the card as well, and the
         * same metrics throw.
         */
        @StringRes
        fun getCardLabel(metric: AggregationMetric): Int {
            return getTabLabel(metric)
        }

        /**
         * This when has no else branch, so it must cover every AggregationMetric. A new metric
         * will not compile here until it is given a formatter, unlike the label lookups, which
         * throw at run time.
         */
        fun getValueString(value: Number, metric: AggregationMetric, currencyCode: String): String {
            return when (metric) {
                // Counts pass through toLong(), so any fraction is dropped,
                // e.g. 12.7 is shown as 12.
                AggregationMetric.VISITS,
                AggregationMetric.ORDERS,
                AggregationMetric.UNITS,
                AggregationMetric.VISITORS,
                AggregationMetric.SUBSCRIBERS,
                AggregationMetric.VIEWS,
                AggregationMetric.CLICKS,
                AggregationMetric.IMPRESSIONS,
                AggregationMetric.ENGAGEMENTS -> FormatUtils.formatLongWithRules(value.toLong())
                // Money metrics are converted to Double and formatted with currencyCode. For every
                // other metric, currencyCode is ignored.
                AggregationMetric.REVENUE,
                AggregationMetric.AOV,
                AggregationMetric.RPV -> FormatUtils.formatMoneyWithRules(
                    value.toDouble(),
                    currencyCode,
                )
                // Rates, and AVG_POSITION below, are narrowed with toFloat(), so a Double input
                // keeps only Float precision before it is formatted.
                AggregationMetric.CONVERSION_RATE,
                AggregationMetric.CLICK_THROUGH -> FormatUtils.formatPercentage(value.toFloat(), true)
                AggregationMetric.AVG_POSITION -> FormatUtils.formatDecimal(value.toFloat())
            }
        }

        @StringRes
        fun getEventName(metric: AggregationMetric): Int {
            return when (metric) {
                AggregationMetric.VISITS -> R.string.visits_event
                AggregationMetric.REVENUE -> R.string.revenue_event
                AggregationMetric.CONVERSION_RATE -> R.string.conv_event
                AggregationMetric.AOV -> R.string.aov_event
                AggregationMetric.RPV -> R.string.rpv_event
                AggregationMetric.ORDERS -> R.string.orders_event
                AggregationMetric.UNITS -> R.string.units_event
                AggregationMetric.VISITORS -> R.string.visitors_event
                AggregationMetric.VIEWS -> R.string.views_event
                AggregationMetric.CLICKS -> R.string.clicks_event
                AggregationMetric.IMPRESSIONS -> R.string.impressions_event
                AggregationMetric.CLICK_THROUGH -> R.string.click_through_event
                AggregationMetric.AVG_POSITION -> R.string.avg_position_event
                AggregationMetric.ENGAGEMENTS -> R.string.engagements_event
                else -> throw IllegalArgumentException("Unsupported Metric: $metric")
            }
        }

        private const val UNSUPPORTED_METRICS_ERROR = "Unsupported Metric:"
    }
}
