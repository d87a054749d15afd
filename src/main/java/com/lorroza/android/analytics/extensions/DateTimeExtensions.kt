/*
 * Joda DateTime helpers that compare calendar fields and stretch a time to the day's last
 * millisecond.
 */
package com.lorroza.android.analytics.extensions

import org.joda.time.DateTime

/**
 * Fields are read in each value's own zone, so one instant seen in two zones may differ.
 */
fun DateTime.isSameDay(other: DateTime) = (year == other.year) && (dayOfYear == other.dayOfYear)
fun DateTime.isSameYear(other: DateTime) = (year == other.year)
fun DateTime.isSameMonth(other: DateTime) = (year == other.year) && (monthOfYear == other.monthOfYear)
fun DateTime.withTimeAtEndOfDay(): DateTime =
  this.withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withMillisOfSecond(999)

fun DateTime.isAfterOrEqual(other: DateTime) = isAfter(other) || isEqual(other)
