/*
 * Formats Dates as locale-aware text for payment lists, payment details, payouts and dispute
 * deadlines. The locale is read once, when the instance is built. Each formatter property builds a
 * new SimpleDateFormat on every read. The pattern comes from DateFormat.getBestDateTimePattern, so
 * field order and punctuation follow the locale, not the skeleton's literal layout.
 */
package com.lorroza.android.payments.util

import android.content.Context
import android.text.format.DateFormat
import com.lorroza.android.i18n.getPlatformLocale
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import javax.inject.Inject

class DateFormatter @Inject constructor(@ApplicationContext private val context: Context) {

    companion object {
        private const val DATE_FORMAT_MONTH_DAY = "MMM d"
        private const val DATE_FORMAT_MONTH_DAY_YEAR = "MMM d, yyyy"
        private const val DATE_FORMAT_MONTH_DAY_YEAR_TIME = "MMM d, yyyy h:mm a"
    }

    val locale: Locale = context.getPlatformLocale().androidLocale

    /**
     * This is a getter, not a stored value, so each call gets its own SimpleDateFormat and no
     * instance is shared.
     */
    private val formatMonthDay
        get() = SimpleDateFormat(
            DateFormat.getBestDateTimePattern(locale, DATE_FORMAT_MONTH_DAY),
            locale
        )

    private val formatMonthDayYear
        get() = SimpleDateFormat(
            DateFormat.getBestDateTimePattern(locale, DATE_FORMAT_MONTH_DAY_YEAR),
            locale
        )

    private val formatMonthDayYearTime
        get() = SimpleDateFormat(
            DateFormat.getBestDateTimePattern(locale, DATE_FORMAT_MONTH_DAY_YEAR_TIME),
            locale
        )

    fun formatForList(date: Date): String =
        if (date.isThisYear()) formatMonthDay.format(date) else formatMonthDayYear.format(date)

    /**
     * Reads the current year from a fresh GregorianCalendar, then moves it to this date. For
     * example, a date from last December returns false, so formatForList adds the year.
     */
    private fun Date.isThisYear(): Boolean {
        val calender = GregorianCalendar()
        val thisYear = calender.get(Calendar.YEAR)
        calender.time = this
        return thisYear == calender.get(Calendar.YEAR)
    }

    fun formatForPaymentDetail(date: Date): String =
        formatMonthDayYearTime.format(date)

    /**
     * Returns a date in the format, Month dd, YYYY
     */
    fun formatForPayoutDetail(date: Date): String =
        formatMonthDayYear.format(date)

    /**
     * Returns a date in the format, Month dd, YYYY
     */
    fun formatForDisputeResponseDueDate(date: Date): String =
        formatMonthDayYear.format(date)

    /**
     * Returns a date in the format, Month dd, YYYY HH:MM PM
     */
    fun formatForDisputeResponseDueDateTime(date: Date): String =
        formatMonthDayYearTime.format(date)
}
