/*
 * Formats an order's submission time for a list cell, using the DateTime extensions in this
 * package to choose between relative and absolute wording.
 */
package com.lorroza.android.commerce.ui.conversion

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.ui.util.FormatUtils

import javax.inject.Inject

import org.joda.time.DateTime

class OrderDateHelper @Inject constructor(private val stringResolver: StringResolver) {

    /**
     * The branches are checked in order. For example, an order placed 30 minutes ago reads "just
     * now" even though it is also today. One placed 3 hours ago earlier today uses the hours-ago
     * plural with 3. Older dates fall through to yesterday or an absolute date.
     */
    fun formatOrderCellDate(submittedOn: DateTime): String =
        when {
            submittedOn.isJustNow() -> stringResolver.getString(R.string.order_list_item_timestamp_just_now)
            submittedOn.isToday() -> stringResolver.getQuantityString(
                R.plurals.order_list_item_timestamp_hours_ago,
                submittedOn.hoursAgo(),
                submittedOn.hoursAgo()
            )
            submittedOn.isYesterday() -> stringResolver.getString(R.string.order_list_item_timestamp_yesterday)
            else -> FormatUtils.formatOrderListDate(submittedOn)
        }

    /**
     * Uses the same one-hour window as the "just now" label, so both always agree.
     */
    fun isOrderPlacedWithinLastHour(submittedOn: DateTime): Boolean = submittedOn.isJustNow()
}
