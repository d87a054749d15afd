/*
 * Builds the date picker's display strings. Each format method turns a legacy option code into a
 * start and an end relative to the current time through TimePeriodUtils, then passes them to
 * DateFormatter, which shows a single date, a range or a fixed pattern depending on the option.
 * formatDefault and formatCustom do the same for raw timestamps. Every method reads the clock
 * itself, so the same input can give different text as time passes.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.business.TimePeriodUtils;
import com.lorroza.android.analytics.model.datepicker.DayOption;
import com.lorroza.android.analytics.model.datepicker.MonthOptionLegacy;
import com.lorroza.android.analytics.model.datepicker.WeekOptionLegacy;
import com.lorroza.android.analytics.model.datepicker.YearOptionLegacy;
import com.lorroza.android.analytics.ui.util.DateFormatter;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class DatePickerConverter {

    private final DateFormatter dateFormatter;

    @Inject
    public DatePickerConverter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    /**
     * These are patterns for DateFormatter.formatDate. Only formatCustom uses the two day
     * patterns, choosing by whether the date falls in the current year.
     */
    private final String DAY_OPTION_FORMAT_SAME_YEAR = "MMM d";
    private final String DAY_OPTION_FORMAT_DIFFERENT_YEAR = "MMM d, yyyy";
    private final String MONTH_OPTION_FORMAT = "MMM, yyy";
    private final String YEAR_OPTION_FORMAT = "yyyy";

    public String formatDay(int option, long customStart) {
        DayOption dayOption = DayOption.fromCode(option);
        DateTime now = TimePeriodUtils.now();
        // customStart goes to TimePeriodUtils together with the day option. Only the resolved
        // start is shown, and it is formatted relative to now.
        DateTime start = TimePeriodUtils.resolveDayOptionStart(now, dayOption, customStart);

        return dateFormatter.formatSingleDate(start, now);
    }

    public String formatWeek(int option) {
        WeekOptionLegacy weekOption = WeekOptionLegacy.fromCode(option);
        DateTime now = TimePeriodUtils.now();
        DateTime start = TimePeriodUtils.resolveWeekOptionStart(now, weekOption);
        DateTime endDate = TimePeriodUtils.resolveWeekOptionEnd(now, weekOption);
        // The shown end is the resolved end passed through makeEndExclusive, and the range
        // formatter also receives now to phrase the text against the current date.
        DateTime display = TimeHelper.makeEndExclusive(endDate);
        return dateFormatter.formatRangedDate(start, display, now);
    }

    public String formatMonth(int option) {
        MonthOptionLegacy monthOption = MonthOptionLegacy.fromCode(option);
        DateTime now = TimePeriodUtils.now();
        DateTime start = TimePeriodUtils.resolveMonthOptionStart(now, monthOption);
        DateTime endDate = TimePeriodUtils.resolveMonthOptionEnd(now, monthOption);
        DateTime display = TimeHelper.makeEndExclusive(endDate);
        // LAST_MONTH is shown as a single month label from its start; every other month option is
        // shown as a range.
        if (monthOption == MonthOptionLegacy.LAST_MONTH) {
            return dateFormatter.formatDate(MONTH_OPTION_FORMAT, start);
        } else {
            return dateFormatter.formatRangedDate(start, display, now);
        }
    }

    public String formatYear(int option) {
        YearOptionLegacy yearOption = YearOptionLegacy.fromCode(option);
        DateTime now = TimePeriodUtils.now();
        DateTime start = TimePeriodUtils.resolveYearOptionStart(now, yearOption);
        DateTime endDate = TimePeriodUtils.resolveYearOptionEnd(now, yearOption);
        DateTime display = TimeHelper.makeEndExclusive(endDate);
        // Only YEAR_TO_DATE is shown as a range; every other year option shows just the year of
        // its start.
        if (yearOption == YearOptionLegacy.YEAR_TO_DATE) {
            return dateFormatter.formatRangedDate(start, display, now);
        } else {
            return dateFormatter.formatDate(YEAR_OPTION_FORMAT, start);
        }
    }

    public String formatYearRange(DateTime from, DateTime to) {
        return dateFormatter.formatRangedYears(from, to);
    }

    public String formatDefault(long start, long end) {
        DateTime startDate = TimePeriodUtils.toDateTime(start);
        // The raw end millis go through makeEndExclusive before conversion, so this range is
        // formatted the same way as the option ranges above.
        DateTime endDate = TimePeriodUtils.toDateTime(TimeHelper.makeEndExclusive(end));
        return dateFormatter.formatRangedDate(startDate, endDate, TimePeriodUtils.now());
    }

    public String formatCustom(long timestamp) {
        return formatCustom(TimePeriodUtils.toDateTime(timestamp));
    }

    /**
     * The parameter holds the date to show, whatever its name. Its year is compared with the
     * current year to pick the pattern, so a date from last year gets the pattern that includes
     * the year.
     */
    public String formatCustom(DateTime now) {
        if (TimePeriodUtils.now().getYear() == now.getYear()) {
            return dateFormatter.formatDate(DAY_OPTION_FORMAT_SAME_YEAR, now.getMillis());
        }
        return dateFormatter.formatDate(DAY_OPTION_FORMAT_DIFFERENT_YEAR, now.getMillis());
    }

}
