package com.lorroza.android.squarespaceapp.util

import android.text.format.DateFormat
import com.lorroza.android.localization.CurrentLocaleProvider
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Format used to convert [DateTime] objects to [Date].
 */
private const val DATE_CONVERSION_FORMAT = "MMMM d, yyyy hh:mm a"

/**
 * A utility class to format date-times to the user's locale.
 */
class DateTimeFormatter @Inject constructor(
    private val currentLocaleProvider: CurrentLocaleProvider
) {
    /**
     * Format a legacy [DateTime] object (Joda Time).
     *
     * The [DateTime]'s contained time/zone details is lost here.
     */
    fun formatDate(dateTime: DateTime): String {
        // The best pattern reorders the month, day, year and time fields to suit the locale.
        val formatPattern = DateFormat.getBestDateTimePattern(locale, DATE_CONVERSION_FORMAT)
        // The converted Date keeps the wall-clock time to the minute. Seconds and the original
        // zone are dropped.
        return SimpleDateFormat(formatPattern, locale)
            .format(convertLegacyDateTime(dateTime))
    }

    /**
     * The locale is read on each call, so a locale change applies to the next format.
     */
    private val locale get() =
        currentLocaleProvider.locale

    /**
     * Convert a [DateTime] object to a Java [Date].
     */
    private fun convertLegacyDateTime(dateTime: DateTime): Date =
        DateTimeFormat.forPattern(DATE_CONVERSION_FORMAT)
            .withLocale(locale)
            .print(dateTime)
            .let(::parseDate)

    /**
     * Parse a date/datetime to use Java's [SimpleDateFormat].
     */
    private fun parseDate(date: String): Date =
        SimpleDateFormat(DATE_CONVERSION_FORMAT, locale)
            .let {
                // An unparseable string gives the current time instead of throwing.
                try {
                    it.parse(date)
                } catch (e: ParseException) {
                    Date()
                }
            }
}
