/*
 * Pairs a start and an end timestamp, and does not check their order.
 */
package com.lorroza.android.analytics.model

data class DateRange(
    val startDate: Long,
    val endDate: Long
)
