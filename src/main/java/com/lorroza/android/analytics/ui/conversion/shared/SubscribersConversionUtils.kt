package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimePeriodUtils.now
import org.joda.time.DateTime

/**
 * Helper functions for subscriber conversions
 */

/**
 * Caps the given end date at the timestamp of midnight at the start of the day after now.
 * @param endDate - time in ms to get end date from
 * @return long of a timestamp
 */
fun getEndDate(endDate: Long): Long {
    return getEndDate(now(), endDate)
}

/**
 * Caps the given end date at the timestamp of midnight at the start of the day after nowDate.
 * @param endDate - time in ms to get end date from
 * @return long of a timestamp
 */
fun getEndDate(nowDate: DateTime, endDate: Long): Long {
    // Example: nowDate at mid-afternoon on some day gives a cap of the next midnight in nowDate's
    // zone; later end dates are clamped to it, and equal or earlier ones pass through unchanged.
    var endDate = endDate
    val date = nowDate
    val futureEndDate = date.plusDays(1).withTimeAtStartOfDay().millis
    if (endDate > futureEndDate) {
        endDate = futureEndDate
    }
    return endDate
}
