/*
 * Turns Joda date-times and millisecond timestamps into locale-aware labels for single dates, date
 * ranges, year ranges and hours. Date paths end in formatDate, which asks Android for the locale's
 * best pattern for a skeleton and formats only the calendar date. Range formatting first picks a
 * pair of skeletons in getRangedDateFormats, so repeated month or year parts are dropped, then
 * joins the two halves with a dash. Hour labels come from the injected TimeFormatter.
 */
package com.lorroza.android.analytics.ui.util

import android.content.Context
import android.text.format.DateFormat
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.extensions.isSameMonth
import com.lorroza.android.analytics.extensions.isSameYear
import com.lorroza.android.i18n.platformLocale
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

private const val DATE_FORMAT = "MMM d"
private const val DATE_CONVERSION_FORMAT = "MM-dd-yyyy"
private const val MONTH_OVER_DAY = "M/d"
private const val RANGED_DATE_FORMAT = "%s - %s"
private const val DATE_RANGED_FORMAT = "MMM d"
private const val DATE_RANGED_FORMAT_WITHOUT_MONTH = "d"
private const val DATE_RANGED_FORMAT_WITH_YEAR = "MMM d, yyyy"
private const val DATE_RANGED_FORMAT_WITHOUT_MONTH_WITH_YEAR = "d, yyyy"
private const val DATE_RANGED_FORMAT_WITHOUT_MONTH_WITHOUT_DAY = "yyyy"
private const val HOUR_FORMAT = "h"
private const val INTERNATIONAL_HOUR_FORMAT = "j"
private const val AM_PM_FORMAT = "a"
private const val NEW_LINE = "\n"
private const val DATE_FORMAT_WITH_YEAR = "MMM d, yyyy"

class DateFormatter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val timeFormatter: TimeFormatter
) {
    /**
     * Resolved from the application context on first use and then cached, so a later locale change
     * is not seen by this instance.
     */
    private val locale: Locale by lazy { context.platformLocale.androidLocale }
    
    /**
     * The year is shown only when startDate falls in a different year than nowDate.
     */
    fun formatSingleDate(startDate: DateTime, nowDate: DateTime): String {
        return formatDate(
            if (startDate.isSameYear(nowDate)) {
                DATE_FORMAT
            } else {
                DATE_FORMAT_WITH_YEAR
            },
            startDate
        )
    }

    /**
     * The start half always keeps its month, while the end half drops a repeated month or year,
     * giving shapes like "Mar 3 - 17" or "Mar 3 - Apr 2".
     */
    fun formatRangedDate(
        startDate: DateTime,
        endDate: DateTime,
        nowDate: DateTime
    ): String {
        val rangedDateFormats = getRangedDateFormats(
            startDate,
            endDate,
            nowDate
        )

        val startDateFormatted = formatDate(
            rangedDateFormats.first,
            startDate
        )
        val endDateFormatted = formatDate(
            rangedDateFormats.second,
            endDate
        )

        return RANGED_DATE_FORMAT.format(
            startDateFormatted,
            endDateFormatted
        )
    }

    fun formatRangedYears(startDate: DateTime, endDate: DateTime): String {
        fun getDate(dateTime: DateTime): String {
            return formatDate(DATE_RANGED_FORMAT_WITHOUT_MONTH_WITHOUT_DAY, dateTime)
        }

        val startYear = getDate(startDate)
        val endYear = getDate(endDate)

        // A range inside one year collapses to that single year instead of "yyyy - yyyy".
        return if (startDate.isSameYear(endDate)) {
            formatDate(DATE_RANGED_FORMAT_WITHOUT_MONTH_WITHOUT_DAY, endDate)
        } else {
            RANGED_DATE_FORMAT.format(startYear, endYear)
        }
    }

    fun formatDate(dateFormat: String, dateTime: DateTime): String {
        // The constant is a skeleton, not a final pattern: Android reorders it and adds the
        // locale's punctuation.
        val format = DateFormat.getBestDateTimePattern(locale, dateFormat)

        return SimpleDateFormat(format, locale).format(
            convertLegacyDateTime(dateTime)
        )
    }

    /**
     * Round-trips through an "MM-dd-yyyy" string, so only the calendar date survives. The
     * resulting Date is midnight of that date in the JVM default zone, and the time of day is
     * lost.
     */
    private fun convertLegacyDateTime(dateTime: DateTime): Date {
        val dateTimeStringFormatter = DateTimeFormat.forPattern(DATE_CONVERSION_FORMAT)

        val date = dateTimeStringFormatter.print(dateTime)
        return parseDate(date)
    }

    private fun parseDate(date: String): Date {
        val sdf = SimpleDateFormat(DATE_CONVERSION_FORMAT, Locale.US)
        return try {
            sdf.parse(date)!!
        } catch (e: ParseException) {
            // An unparseable string falls back to the current moment instead of failing.
            Date()
        }
    }

    fun formatDateDefault(date: Long): String {
        return formatDate(MONTH_OVER_DAY, date)
    }

    fun formatDate(dateFormat: String, timeStamp: Long): String {
        val dateTime = TimePeriodUtils.toDateTime(timeStamp)
        return formatDate(dateFormat, dateTime)
    }
    
    /**
     * Only the exact US locale gets the 12-hour labels below. Every other locale, including other
     * English ones, uses the locale's preferred hour cycle through the "j" skeleton.
     */
    fun formatHour(timestamp: Long): String {
        return if (locale == Locale.US) {
            formatHourEnglish(timestamp)
        } else {
            formatHourInternational(timestamp)
        }
    }
    
    /**
     * Formats a timestamp as a 12-hour hour. At midnight and noon the AM/PM marker is added
     * on a new line.
     */
    private fun formatHourEnglish(timestamp: Long): String {
        val dateTime = TimePeriodUtils.toDateTime(timestamp)

        val hour = formatTime(HOUR_FORMAT, timestamp)
        // Midnight (hour 0) and noon (12) get the AM/PM marker on a second line, for example
        // "12\nPM". Other hours show only the number.
        val isTimesAmPmNeeded = dateTime.hourOfDay == 0 || dateTime.hourOfDay == 12
        return if (isTimesAmPmNeeded) hour + NEW_LINE + formatTime(
            AM_PM_FORMAT,
            timestamp
        ) else hour
    }

    private fun formatHourInternational(timestamp: Long): String {
        return formatTime(INTERNATIONAL_HOUR_FORMAT, timestamp)
    }

    private fun formatTime(pattern: String, timestamp: Long): String {
        // Keeps only the text before the first space, so a formatted "12 PM" becomes "12". This is
        // why the marker is fetched in a separate call above.
        return timeFormatter.formatTimestamp(pattern, timestamp).split(" ").toTypedArray()[0]
    }

    fun timestampToDate(timestamp: Long): String {
        return DateTimeFormat.mediumDate().withLocale(locale).print(timestamp)
    }


    /**
     * Different years put the year on both ends. Within one year, the year appears only at the end
     * and only when it differs from nowDate's year, and a shared month is dropped from the end.
     */
    private fun getRangedDateFormats(
        startDate: DateTime,
        endDate: DateTime,
        nowDate: DateTime
    ): Pair<String, String> {
        if (startDate.isSameYear(endDate)) {

            if (startDate.isSameYear(nowDate)) {
                if (startDate.isSameMonth(endDate)) {
                    return Pair(DATE_RANGED_FORMAT, DATE_RANGED_FORMAT_WITHOUT_MONTH)
                }
                return Pair(DATE_RANGED_FORMAT, DATE_RANGED_FORMAT)
            } else {
                if (startDate.isSameMonth(endDate)) {
                    return Pair(DATE_RANGED_FORMAT, DATE_RANGED_FORMAT_WITHOUT_MONTH_WITH_YEAR)
                }
                return Pair(DATE_RANGED_FORMAT, DATE_RANGED_FORMAT_WITH_YEAR)
            }
        } else {
            return Pair(DATE_RANGED_FORMAT_WITH_YEAR, DATE_RANGED_FORMAT_WITH_YEAR)
        }
    }
}
