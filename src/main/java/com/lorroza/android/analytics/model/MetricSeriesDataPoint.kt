/*
 * Pairs a date with the metric values that belong to it.
 */
package com.lorroza.android.analytics.model

interface MetricSeriesDataPoint {
    val date: Long
    val values: MetricValues
}
