/*
 * Relative-time checks on a DateTime, each measured against the current clock at call time.
 */
@file:JvmName("OrderDateHelperKt")

package com.lorroza.android.commerce.ui.conversion

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Period

/**
 * The comparison is strict: a time exactly one hour ago is not "just now".
 */
internal fun DateTime.isJustNow(): Boolean = isAfter(DateTime().minusHours(1))

/**
 * Compares calendar dates, so a time 5 minutes before midnight is no longer today one minute after
 * midnight.
 */
internal fun DateTime.isToday() = LocalDate.now() == LocalDate(this)

/**
 * Returns only the hours field of the period, so spans of a day or more also carry a days part
 * that this value leaves out.
 */
internal fun DateTime.hoursAgo() = Period(this, DateTime()).hours

internal fun DateTime.isYesterday(): Boolean = LocalDate.now().minusDays(1) == LocalDate(this)
