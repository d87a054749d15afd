/*
 * Joda-Time helpers that turn a period option plus a reference instant into start and end
 * DateTimes, along with shifts between local and UTC wall-clock time. For the preset options each
 * start/end pair is a half-open range of whole days: the start is a midnight and the end is the
 * midnight after the last covered day, so ranges that include today end at the start of tomorrow.
 * Most resolvers truncate the reference to the start of its day first; custom ends are passed
 * through as given. The switch-based resolvers throw a RuntimeException for any constant their
 * switch does not list.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.model.datepicker.CustomOption;
import com.lorroza.android.analytics.model.datepicker.DayOption;
import com.lorroza.android.analytics.model.datepicker.MonthOptionLegacy;
import com.lorroza.android.analytics.model.datepicker.WeekOptionLegacy;
import com.lorroza.android.analytics.model.datepicker.YearOptionLegacy;

import java.util.Calendar;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

/**
 * Helpful utilities for DateTime derivations
 */
public class TimePeriodUtils {
    /**
     * The GMT zone has zero offset, the same as UTC; only getUtcInstance uses it.
     */
    private static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("GMT");

    /**
     * Reads millis as an instant shown in UTC, so field getters return UTC wall-clock values.
     */
    public static DateTime toDateTime(long theTime) {
        return new DateTime(theTime, DateTimeZone.UTC);
    }

    public static DateTime toDateTime(int year, int month, int day) {
        return new DateTime(year, month, day, 0, 0, DateTimeZone.UTC);
    }

    /**
     * Takes the device's local wall-clock time and relabels the same fields as UTC instead of
     * converting the instant; e.g. 18:00 local in a UTC-5 zone becomes 18:00 UTC, so day
     * boundaries derived from it follow the local calendar day.
     */
    public static DateTime now() {
        return localToUtcTime(new DateTime());
    }

    public static DateTime localNow() {
        return new DateTime();
    }

    /**
     * Reverse shift: the UTC wall-clock fields of the millis are reinterpreted in the default
     * zone.
     */
    public static DateTime toLocalTime(long timeSinceEpoch) {
        return new DateTime(timeSinceEpoch, DateTimeZone.UTC).toLocalDateTime().toDateTime();
    }

    /**
     * Midnight of the given day in the default zone, unlike toDateTime(int, int, int), which uses
     * UTC.
     */
    public static DateTime toLocalTime(int year, int month, int day) {
        return new DateTime(year, month, day, 0, 0);
    }

    /**
     * Keeps the wall-clock fields and moves them into the default zone; localToUtcTime does the
     * opposite shift.
     */
    public static DateTime utcTimeToLocalTime(DateTime utcTime) {
        return utcTime.toLocalDateTime().toDateTime();
    }

    public static DateTime localToUtcTime(DateTime localTime) {
        return localTime.toLocalDateTime().toDateTime(DateTimeZone.UTC);
    }

    public static Calendar getUtcInstance() {
        return Calendar.getInstance(UTC_TIME_ZONE);
    }

    /**
     * @param theTime - utc millisecond
     * @return true if theTime is after right now
     */
    public static boolean isAfterNow(long theTime) {
        // Compares against the shifted now(), so the check is made against the local wall-clock
        // time read as UTC.
        return toDateTime(theTime).isAfter(now());
    }

    /**
     * Joda numbers Monday 1 through Sunday 7, so subtracting the day number lands on the previous
     * Sunday: a Wednesday (3) goes back 3 days. Sunday itself (7) would go back a whole week,
     * hence the early return.
     */
    public static DateTime sundayThisWeek(DateTime date) {
        if (date.getDayOfWeek() == DateTimeConstants.SUNDAY) {
            return date.withTimeAtStartOfDay();
        }

        return date.withTimeAtStartOfDay().minusDays(date.getDayOfWeek());
    }

    /*
    DAY
     */

    public static DateTime resolveDayOptionStart(DateTime now, DayOption dayOption, long legacyCustomOptionStartTime) {
        DateTime startTime = now.withTimeAtStartOfDay();
        switch (dayOption) {
            case TODAY:
                return startTime;
            case YESTERDAY:
                return startTime.minusDays(1);
            case CUSTOM:
                // CUSTOM ignores now and truncates the stored custom start to its UTC midnight.
                return TimePeriodUtils.toDateTime(legacyCustomOptionStartTime).withTimeAtStartOfDay();
        }
        throw new RuntimeException("Unknown DayOption");
    }

    public static DateTime resolveDayOptionEnd(DateTime now, DayOption dayOption, long legacyCustomOptionEndTime) {
        // TODAY ends at the next midnight and YESTERDAY at today's midnight; CUSTOM passes the
        // stored end through without truncation.
        switch (dayOption) {
            case TODAY:
                return now.withTimeAtStartOfDay().plusDays(1);
            case YESTERDAY:
                return now.withTimeAtStartOfDay();
            case CUSTOM:
                return TimePeriodUtils.toDateTime(legacyCustomOptionEndTime);
        }
        throw new RuntimeException("Unknown DayOption");
    }

   /*
    WEEK
    */

    public static DateTime resolveWeekOptionStart(DateTime now, WeekOptionLegacy weekOptionLegacy) {
        DateTime startTime = now.withTimeAtStartOfDay();
        switch (weekOptionLegacy) {
            case WEEK_TO_DATE:
                return sundayThisWeek(startTime);
            case LAST_7_DAYS:
                // Counts today as one of the days: six days back plus today gives seven, e.g. day
                // 15 starts at day 9; the 14- and 21-day options follow the same rule.
                return startTime.minusDays(6);
            case LAST_14_DAYS:
                return startTime.minusDays(13);
            case LAST_21_DAYS:
                return startTime.minusDays(20);
        }

        throw new RuntimeException("Unknown WeekOption");
    }

    /**
     * Every week option ends at the start of tomorrow; the option argument is not read.
     */
    public static DateTime resolveWeekOptionEnd(DateTime now, WeekOptionLegacy weekOptionLegacy) {
        return now.withTimeAtStartOfDay().plusDays(1);
    }

   /*
   MONTH
    */

    public static DateTime resolveMonthOptionStart(DateTime now, MonthOptionLegacy monthOptionLegacy) {
        DateTime startTime = now.withTimeAtStartOfDay();
        switch (monthOptionLegacy) {
            case MONTH_TO_DATE:
                return startTime.withDayOfMonth(1);
            case LAST_MONTH:
                // Previous calendar month: from day 15 of a month, back one month and then to its
                // first day.
                return startTime.minusMonths(1).withDayOfMonth(1);
            case LAST_THIRTY_DAYS:
                // Thirty days including today; 59 likewise gives sixty.
                return startTime.minusDays(29);
            case LAST_SIXTY_DAYS:
                return startTime.minusDays(59);
        }
        throw new RuntimeException("Unknown MonthOption");
    }

    public static DateTime resolveMonthOptionEnd(DateTime now, MonthOptionLegacy monthOptionLegacy) {
        DateTime endTime = now.withTimeAtStartOfDay();
        switch (monthOptionLegacy) {
            case MONTH_TO_DATE:
            case LAST_THIRTY_DAYS:
            case LAST_SIXTY_DAYS:
                return endTime.plusDays(1);
            case LAST_MONTH:
                // Ends at the first of the current month, so LAST_MONTH covers exactly the
                // previous month.
                return endTime.withDayOfMonth(1);
        }
        throw new RuntimeException("Unknown MonthOption");
    }

   /*
   YEAR
    */

    public static DateTime resolveYearOptionStart(DateTime now, YearOptionLegacy yearOptionLegacy) {
        DateTime startTime = now.withTimeAtStartOfDay();
        switch (yearOptionLegacy) {
            case YEAR_TO_DATE:
                return startTime.withDayOfYear(1);
            case LAST_YEAR:
                return startTime.minusYears(1).withDayOfYear(1);
            case TWO_YEARS_AGO:
                return startTime.minusYears(2).withDayOfYear(1);
            case THREE_YEARS_AGO:
                return startTime.minusYears(3).withDayOfYear(1);
            case ALL_TIME:
                // ALL_TIME only truncates the reference it is given; TimeHelper passes its minDate
                // here instead of now.
                return startTime;
        }
        throw new RuntimeException("Unknown YearOption");
    }

    public static DateTime resolveYearOptionEnd(DateTime now, YearOptionLegacy yearOptionLegacy) {
        DateTime endTime = now.withTimeAtStartOfDay();
        switch (yearOptionLegacy) {
            case YEAR_TO_DATE:
                return endTime.plusDays(1);
            case ALL_TIME:
                return endTime.plusDays(1);
            case LAST_YEAR:
                // Each past-year option ends on 1 January of the year after the one it starts in,
                // so LAST_YEAR, TWO_YEARS_AGO and THREE_YEARS_AGO each span one whole calendar
                // year.
                return endTime.withDayOfYear(1);
            case TWO_YEARS_AGO:
                return endTime.minusYears(1).withDayOfYear(1);
            case THREE_YEARS_AGO:
                return endTime.minusYears(2).withDayOfYear(1);
        }
        throw new RuntimeException("Unknown YearOption");
    }

    /*
    Custom
     */

    public static DateTime resolveCustomOptionStart(CustomOption customOption, long legacyCustomOptionStart) {
        // The option is not read; the custom range comes only from the stored millis.
        return TimePeriodUtils.toDateTime(legacyCustomOptionStart).withTimeAtStartOfDay();
    }

    public static DateTime resolveCustomOptionEnd(CustomOption customOption, long legacyCustomOptionEnd) {
        // The end is kept to the millisecond, not truncated to a day boundary.
        return TimePeriodUtils.toDateTime(legacyCustomOptionEnd);
    }

    /*
    Misc
     */

    public static boolean isTodayLocal(long targetTime) {
        LocalDateTime targetDateTime = new LocalDateTime(targetTime);
        LocalDateTime now = new LocalDateTime();
        // Setting millis of day to zero drops the time of day, so the two values match whenever
        // they fall on the same local date.
        return targetDateTime.withMillisOfDay(0).equals(now.withMillisOfDay(0));
    }
}
