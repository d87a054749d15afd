/*
 * One point in a subscribers metric series, pairing a Long date with its subscriber values.
 */
package com.lorroza.android.analytics.model.subscribers

import com.lorroza.android.analytics.model.MetricSeriesDataPoint

data class SubscribersMetricSeriesDataPoint(
        override val date: Long,
        override val values: SubscribersMetricValues
) : MetricSeriesDataPoint
