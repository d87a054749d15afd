/*
 * Formats millisecond timestamps with locale-best patterns built from skeletons, creating a new
 * SimpleDateFormat on each call. Each public method goes through format, which turns a formatting
 * failure into a logged null. formatTimestamp then maps that null to an empty string.
 */
package com.lorroza.android.analytics.ui.util

import android.content.Context
import android.text.format.DateFormat
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.i18n.platformLocale
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class TimeFormatter @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Resolved from the application context on first use and cached for the instance's lifetime.
     */
    private val locale: Locale by lazy { context.platformLocale.androidLocale }
    /**
     * Creates "9:41 AM" or "13:55" depending on the locale, in UTC.
     */
    fun timeOfDayFromUTC(dateTime: Long): String? {
        val bestDateTimePattern =
            DateFormat.getBestDateTimePattern(locale, "jj:mm")
        val format = SimpleDateFormat(bestDateTimePattern, locale)
        format.timeZone = TimeZone.getTimeZone("UTC")
        format.applyLocalizedPattern(bestDateTimePattern)
        return format(format, dateTime)
    }

    /**
     * Creates "9:41 AM" or "13:55" depending on the locale.
     */
    fun timeOfDay(dateTime: Long): String? {
        val bestDateTimePattern =
            DateFormat.getBestDateTimePattern(locale, "jj:mm")
        val format = SimpleDateFormat(bestDateTimePattern, locale)
        return format(format, dateTime)
    }

    /**
     * Always formats in UTC. A skeleton such as "h" can expand to a locale pattern that adds a
     * marker like AM/PM.
     */
    fun formatTimestamp(pattern: String, timestamp: Long): String {
        val bestDateTimePattern =
            DateFormat.getBestDateTimePattern(locale, pattern)
        val format = SimpleDateFormat(bestDateTimePattern, locale)
        format.timeZone = TimeZone.getTimeZone("UTC")
        format.applyLocalizedPattern(bestDateTimePattern)
        return format(format, timestamp) ?: ""
    }

    /**
     * Catches the IllegalArgumentException that SimpleDateFormat can throw, logs the offending
     * value and returns null.
     */
    private fun format(formatter: SimpleDateFormat, dateTime: Long): String? {
        return try {
            formatter.format(dateTime)
        } catch (e: IllegalArgumentException) {
            LOG.error(e) { "An error occurred when parsing Datetime: $dateTime" }
            null
        }
    }

    companion object {
        private val LOG = Logger(TimeFormatter::class.java)
    }
}
