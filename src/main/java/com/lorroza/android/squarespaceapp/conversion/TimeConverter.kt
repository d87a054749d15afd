package com.lorroza.android.squarespaceapp.conversion

import android.text.format.DateFormat

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.localization.CurrentLocaleProvider

import java.text.SimpleDateFormat
import java.util.TimeZone

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class TimeConverter @Inject constructor(private val currentLocaleProvider: CurrentLocaleProvider) {

    private val log = Logger(TimeConverter::class)
    /**
     * The locale is read once, on first use. Later locale changes are not picked up by this
     * instance.
     */
    private val locale by lazy { currentLocaleProvider.locale }

    /**
     * Formats the [Long] timestamp to a [String] representing date.
     */
    fun timestampToDate(timestamp: Long): String {
        // The skeleton lets the platform reorder fields for the locale. The result is formatted in
        // the device's default time zone.
        val bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, "MMM d, yyyy")
        return SimpleDateFormat(bestDateTimePattern, locale).format(timestamp)
    }

    /**
     * Parses the [String] representing a UTC date to a [String] containing a medium date.
     * The time zone string given here is an identifier e.g. "America/New_York" not an abbreviation
     */
    fun dateFromUTC(dateTime: String, timeZone: String): String? {
        val formatter = DateTimeFormat.mediumDate().withLocale(locale)
        return dateTime.toDateTime(timeZone)?.let {
            formatter.print(it)
        }
    }

    /**
     * Parses the [String] representing a UTC date to a [String] containing a time of day.
     * The time zone string given here is an identifier e.g. "America/New_York" not an abbreviation
     */
    fun timeOfDayFromUTC(dateTime: String, timeZone: String): String? {
        // The "jj" skeleton picks the locale's preferred 12- or 24-hour clock.
        val bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, "jj:mm")
        val format = SimpleDateFormat(bestDateTimePattern, locale).apply {
            // Set explicitly so the time of day is shown in the given zone rather than the
            // device's zone.
            this.timeZone = TimeZone.getTimeZone(timeZone)
            this.applyLocalizedPattern(bestDateTimePattern)
        }

        return dateTime.toDateTime(timeZone)?.let {
            format(format, it.millis)
        }
    }

    /**
     * Returns null both for an unparseable date string and for an unknown zone ID, since both
     * throw IllegalArgumentException.
     */
    private fun String.toDateTime(timeZone: String) = try {
        DateTime(this, DateTimeZone.forID(timeZone))
    } catch (e: IllegalArgumentException) {
        log.error(e) { "An error occurred when parsing to Datetime: $this" }
        null
    }

    private fun format(formatter: SimpleDateFormat, dateTime: Long) = try {
        formatter.format(dateTime)
    } catch (e: IllegalArgumentException) {
        null
    }
}
