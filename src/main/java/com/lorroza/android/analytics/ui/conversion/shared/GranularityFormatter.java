package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.TimePeriodUtils;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.ui.util.DateFormatter;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Builds chart axis labels. A label is a day or month, optionally followed by a second line after
 * "\n".
 */
public class GranularityFormatter {

    private final String DAY_FORMAT = "d";
    private final String MONTH_FORMAT = "MMM";
    private final String YEAR_FORMAT = "yyyy";
    private final String NEW_LINE = "\n";

    private final DateFormatter dateFormatter;

    @Inject
    public GranularityFormatter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    /**
     * Format a timestamp based on the granularity type.
     */
    public String formatTimestamp(Granularity granularity, TimePeriod selectedTimePeriod, int index, long timestamp, String alreadyFormattedResults) {
        // Any other value, including YEARLY and null, falls through to the yearly format.
        if (granularity == Granularity.HOURLY) {
            return formatHourly(timestamp);
        } else if (granularity == Granularity.DAILY) {
            return formatDaily(timestamp, index);
        } else if (granularity == Granularity.WEEKLY) {
            return formatWeekly(timestamp, selectedTimePeriod, index, alreadyFormattedResults);
        } else if (granularity == Granularity.MONTHLY) {
            return formatMonthly(timestamp, index);
        } else {
            return formatYearly(timestamp);
        }
    }

    // For daily granularity, the first date is shown along with the month with subsequent dates only showing the day
    // The month is also displayed for any day that is the first of the month
    private String formatDaily(long timestamp, int index) {
        DateTime dateTime = TimePeriodUtils.toDateTime(timestamp);
        String formattedDate = getDayLabel(timestamp);
        // The month line goes on the first label and on every 1st of a month. A daily run starting
        // on the 30th gives "30\nMar", "31", then "1\nApr".
        if (index == 0 || dateTime.getDayOfMonth() == 1) {
            String month = dateFormatter.formatDate(MONTH_FORMAT, TimePeriodUtils.toDateTime(timestamp));
            formattedDate += (NEW_LINE + month);
        }
        return formattedDate;
    }

    private String formatHourly(long timestamp) {
        return getHourLabel(timestamp);
    }

    // For weekly granularity, the day is shown, with the month added for the first date and for dates in the first week of a month
    private String formatWeekly(long timestamp, TimePeriod selectedTimePeriod, int index, String alreadyFormattedResults) {

        DateTime dateTime = TimePeriodUtils.toDateTime(timestamp);
        String formattedDate = dateFormatter.formatDate(DAY_FORMAT, dateTime);

        // Show the month for the first date, or any date less than or equal to the 7th, unless the time period is a month
        if (index == 0 || (dateTime.getDayOfMonth() <= 7 && selectedTimePeriod != TimePeriod.MONTH)) {

            // Don't show the month if it's already been shown
            String month = dateFormatter.formatDate(MONTH_FORMAT, dateTime);
            // null means no labels have been produced yet. This is a substring test, so the month
            // is skipped wherever its text already appears.
            if (alreadyFormattedResults == null || !alreadyFormattedResults.contains(month)) {
                formattedDate += (NEW_LINE + month);
            }
        }

        return formattedDate;
    }

    // For monthly granularity, the first date is shown along with the year with subsequent dates only showing the month
    // The year is also displayed for any month dates that are from january
    private String formatMonthly(long timestamp, int index) {
        DateTime dateTime = TimePeriodUtils.toDateTime(timestamp);
        String formattedDate = dateFormatter.formatDate(MONTH_FORMAT, timestamp);
        // The year line goes on the first label and on every January.
        if (index == 0 || dateTime.getMonthOfYear() == 1) {
            String year = dateFormatter.formatDate(YEAR_FORMAT, timestamp);
            formattedDate += (NEW_LINE + year);
        }
        return formattedDate;
    }

    // For yearly granularity, the month is shown, with the year added for january
    private String formatYearly(long timestamp) {
        DateTime dateTime = TimePeriodUtils.toDateTime(timestamp);
        String formattedDate = dateFormatter.formatDate(MONTH_FORMAT, timestamp);
        // There is no index check here, so the first label carries a year only when it is January.
        if (dateTime.getMonthOfYear() == 1) {
            String year = dateFormatter.formatDate(YEAR_FORMAT, timestamp);
            formattedDate += (NEW_LINE + year);
        }
        return formattedDate;
    }

    private String getHourLabel(long epochSeconds) {
        return dateFormatter.formatHour(epochSeconds);
    }

    private String getDayLabel(long epochSeconds) {
        return dateFormatter.formatDate(DAY_FORMAT, epochSeconds);
    }

    /**
     * Returns the string resource id for the granularity. A null granularity throws
     * NullPointerException at the switch.
     */
    public static int formatGranularity(Granularity granularity) {
        switch (granularity) {
            case HOURLY:
                return R.string.by_hour;
            case DAILY:
                return R.string.by_day;
            case WEEKLY:
                return R.string.by_week;
            case MONTHLY:
                return R.string.by_month;
            case YEARLY:
                return R.string.by_year;
            default:
                throw new RuntimeException("Unsupported Granularity: " + granularity);
        }
    }

    /**
     * Same mapping as formatGranularity but to the picker's strings, and it needs an instance.
     */
    public int formatGranularityForPicker(Granularity granularity) {
        switch (granularity) {
            case HOURLY:
                return R.string.granularity_hour;
            case DAILY:
                return R.string.granularity_day;
            case WEEKLY:
                return R.string.granularity_week;
            case MONTHLY:
                return R.string.granularity_month;
            case YEARLY:
                return R.string.granularity_year;
            default:
                throw new RuntimeException("Unsupported Granularity: " + granularity);
        }
    }
}
