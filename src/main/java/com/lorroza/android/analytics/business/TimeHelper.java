/*
 * Keeps the user's chosen reporting time range and turns it into concrete start and end instants
 * as UTC millis. The selection has four parts: a TimePeriod code, an option code within that
 * period, and optional custom start and end millis. It lives in TimePeriodStore, where -1 means
 * unset and falls back to MONTH with the last-thirty-days option. The constructor subscribes to
 * two relays: a site change wipes the store and pushes 0 onto the time selection relay, and each
 * settled settings load moves the earliest allowed date. The getters read the store, take a single
 * now() and hand the period-specific option to TimePeriodUtils to compute the range.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.model.datepicker.CustomOption;
import com.lorroza.android.analytics.model.datepicker.DayOption;
import com.lorroza.android.analytics.model.datepicker.MonthOptionLegacy;
import com.lorroza.android.analytics.model.datepicker.WeekOptionLegacy;
import com.lorroza.android.analytics.model.datepicker.YearOptionLegacy;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.TimePeriodStore;
import com.lorroza.android.resourcesresolver.StringResolver;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@Singleton
public class TimeHelper {

    /**
     * Floor for minDate: no all-time range starts before UTC midnight at the start of 2014,
     * whatever creation time the settings report.
     */
    private static final DateTime BEGINNING_OF_TIME = new DateTime(2014, 1, 1, 0, 0, DateTimeZone.UTC);
    private static final TimePeriod DEFAULT_TIME_PERIOD = TimePeriod.MONTH;
    /**
     * Option code used when the store has none; paired with DEFAULT_TIME_PERIOD, an empty store
     * resolves to MONTH with the last-thirty-days range.
     */
    private static final int DEFAULT_TIME_OPTION = MonthOptionLegacy.LAST_THIRTY_DAYS.getCode();

    private final TimePeriodStore timePeriodStore;
    private final StringResolver stringResolver;
    /**
     * Earliest day the ALL_TIME year option reaches back to; rewritten from the settings relay
     * callback and read by getSelectedStartLong, getMinDate and getMinDateTime.
     */
    private DateTime minDate = BEGINNING_OF_TIME;

    /**
     * Keeps only the store and string resolver as fields; the three relays are subscribed to here
     * and not held, so the listening starts as soon as an instance is built.
     */
    @Inject
    public TimeHelper(
            TimePeriodStore timePeriodStore,
            SiteSelectionRelay siteSelectionRelay,
            TimeSelectionRelay timeSelectionRelay,
            SettingsRepositoryRelay settingsRepositoryRelay,
            StringResolver stringResolver) {
        this.timePeriodStore = timePeriodStore;
        this.stringResolver = stringResolver;

        siteSelectionRelay.getRelay()
                .subscribe(siteChange -> {
                    // A new site makes the old selection stale: clearing the store sends every
                    // getter back to the defaults, and 0 goes onto the time selection relay so its
                    // listeners hear of the reset.
                    timePeriodStore.clear();
                    timeSelectionRelay.getRelay().accept(0);
                });

        // Only settled, successful loads count; failed or still-loading states leave minDate as it
        // was.
        settingsRepositoryRelay.getRelay()
                .filter(settingLoadState -> !settingLoadState.isFailed() && !settingLoadState.getLoading())
                .subscribe(settingLoadState -> {
                    // A successful load without a data model resets the floor rather than keeping
                    // a value from an earlier load.
                    if (settingLoadState.getDataModel() == null) {
                        minDate = BEGINNING_OF_TIME;
                        return;
                    }

                    // Clamps the creation time to the 2014 floor and snaps it to UTC midnight;
                    // e.g. a creation time in 2012 yields the start of 2014, while one at 15:30
                    // UTC on a later day yields 00:00 of that day.
                    minDate = TimePeriodUtils.toDateTime(Math.max(
                            settingLoadState.getDataModel().getCreatedOn(),
                            BEGINNING_OF_TIME.getMillis())).withTimeAtStartOfDay();
                });
    }

    /**
     * Selection without custom bounds: stores -1 for start and end, which getEndDate reads as the
     * start of tomorrow.
     */
    public void setTimeSelection(TimePeriod selectedTimePeriod, int selectedTimeOption) {
        setTimeSelection(selectedTimePeriod, selectedTimeOption, -1, -1);
    }

    /**
     * Overwrites all four stored values, so custom bounds from an earlier selection never linger
     * after a preset is chosen.
     */
    public void setTimeSelection(TimePeriod selectedTimePeriod, int selectedTimeOption, long customStartDate, long customEndDate) {
        setSelectedTimePeriod(selectedTimePeriod);
        setSelectedTimeOption(selectedTimeOption);
        setStartDate(customStartDate);
        setEndDate(customEndDate);
    }

    public TimePeriod getSelectedTimePeriod() {
        int timePeriod = timePeriodStore.getSelectedTimePeriod();
        // -1 is the store's unset marker, as for the option, start and end.
        if (timePeriod == -1) {
            return DEFAULT_TIME_PERIOD;
        }
        return TimePeriod.fromCode(timePeriod);
    }

    private void setSelectedTimePeriod(TimePeriod selectedTimePeriod) {
        timePeriodStore.setSelectedTimePeriod(selectedTimePeriod.getCode());
    }

    private void setStartDate(long customStartDate) {
        timePeriodStore.setStart(customStartDate);
    }

    private void setEndDate(long customEndDate) {
        timePeriodStore.setEnd(customEndDate);
    }

    /**
     * Returns the stored custom start as is, including -1, with no default applied, unlike
     * getEndDate.
     */
    public long getStartDate() {
        return timePeriodStore.getStart();
    }

    /**
     * Returns the select start time as UTC millis.
     */
    public long getSelectedStartLong() {
        TimePeriod selectedTimePeriod = getSelectedTimePeriod();

        // Save now, so it is the same for all places
        DateTime now = TimePeriodUtils.now();

        int selectedTimeOption = getSelectedTimeOption();

        // Only DAY's CUSTOM option and the CUSTOM period read this value; the other cases work
        // from now alone.
        long legacyCustomStart = getStartDate();

        switch (selectedTimePeriod) {
            case DAY:
                return TimePeriodUtils.resolveDayOptionStart(
                        now,
                        DayOption.fromCode(selectedTimeOption),
                        legacyCustomStart).toDate().getTime();

            case WEEK:
                return TimePeriodUtils.resolveWeekOptionStart(
                        now,
                        WeekOptionLegacy.fromCode(selectedTimeOption)).toDate().getTime();

            case MONTH:
                return TimePeriodUtils.resolveMonthOptionStart(
                        now,
                        MonthOptionLegacy.fromCode(selectedTimeOption)).toDate().getTime();

            case YEAR:
                YearOptionLegacy yearOption = YearOptionLegacy.fromCode(selectedTimeOption);
                // ALL_TIME starts from minDate instead of now; resolveYearOptionStart truncates
                // that to the start of its day, which minDate already is.
                if (yearOption.equals(YearOptionLegacy.ALL_TIME)) {
                    return TimePeriodUtils.resolveYearOptionStart(minDate, yearOption)
                            .toDate().getTime();
                }

                return TimePeriodUtils.resolveYearOptionStart(now, yearOption)
                        .toDate().getTime();
            case CUSTOM:
                CustomOption customOption = CustomOption.fromCode(selectedTimeOption);
                return TimePeriodUtils.resolveCustomOptionStart(customOption, legacyCustomStart).toDate().getTime();
        }
        // Reached only for a TimePeriod constant that the switch above does not list.
        throw new RuntimeException("Unknown time period :" + selectedTimePeriod.name());
    }

    /**
     * Return a human readable time option representation for the given time period
     */
    public String getTimeOptionForAnalytic(TimePeriod timePeriod, int timeOption) {
        String rawRepresenation;
        switch (timePeriod) {
            case DAY:
                rawRepresenation = stringResolver.getString(DayOption.fromCode(timeOption).getTitle());
                break;
            case WEEK:
                rawRepresenation = stringResolver.getString(WeekOptionLegacy.fromCode(timeOption).getTitle());
                break;
            case MONTH:
                rawRepresenation = stringResolver.getString(MonthOptionLegacy.fromCode(timeOption).getTitle());
                break;
            case YEAR:
                rawRepresenation = stringResolver.getString(YearOptionLegacy.fromCode(timeOption).getTitle());
                break;
            case CUSTOM:
                rawRepresenation = stringResolver.getString(CustomOption.fromCode(timeOption).getTitle());
                break;
            default:
                throw new IllegalArgumentException("Unknown time period :" + timePeriod.name());
        }

        // Turns the resolved title into a lowercase slug, e.g. a title of Last 30 Days becomes
        // last-30-days.
        return rawRepresenation.toLowerCase().replace(" ", "-");
    }

    /**
     * Returns the selected end time, as UTC millis.
     */
    public long getSelectedEndLong() {
        TimePeriod selectedTimePeriod = getSelectedTimePeriod();

        // Save now, so it is the same for all places
        DateTime now = TimePeriodUtils.now();

        int selectedTimeOption = getSelectedTimeOption();

        // Unlike the start path, an unset end here already defaults to the start of tomorrow.
        long customEnd = getEndDate();


        switch (selectedTimePeriod) {
            case DAY:
                return TimePeriodUtils.resolveDayOptionEnd(
                        now,
                        DayOption.fromCode(selectedTimeOption),
                        customEnd
                ).toDate().getTime();

            case WEEK:
                return TimePeriodUtils.resolveWeekOptionEnd(
                        now,
                        WeekOptionLegacy.fromCode(selectedTimeOption)).toDate().getTime();
            case MONTH:
                return TimePeriodUtils.resolveMonthOptionEnd(
                        now,
                        MonthOptionLegacy.fromCode(selectedTimeOption)).toDate().getTime();

            // YEAR does not treat ALL_TIME specially on the end side: it ends at the start of
            // tomorrow, like YEAR_TO_DATE.
            case YEAR:
                return TimePeriodUtils.resolveYearOptionEnd(
                        now,
                        YearOptionLegacy.fromCode(selectedTimeOption)).toDate().getTime();
            case CUSTOM:
                CustomOption customOption = CustomOption.fromCode(selectedTimeOption);
                return TimePeriodUtils.resolveCustomOptionEnd(customOption, customEnd).toDate().getTime();
        }
        throw new RuntimeException("Unknown time period :" + selectedTimePeriod.name());
    }

    public long getEndDate() {
        long end = timePeriodStore.getEnd();
        // Unset end becomes the midnight that starts tomorrow in the shifted now(), so a range
        // ending there covers all of today.
        if (end == -1L) {
            return TimePeriodUtils.now().withTimeAtStartOfDay().plusDays(1).getMillis();
        }

        return end;
    }

    /**
     * Steps a UTC millis end back by one day, e.g. an end at the midnight starting day 16 becomes
     * the midnight starting day 15.
     */
    public static long makeEndExclusive(long endTime) {
        return TimePeriodUtils.toDateTime(endTime).minusDays(1).toDate().getTime();
    }

    /**
     * Same one-day step for a DateTime, keeping its zone.
     */
    public static DateTime makeEndExclusive(DateTime endTime) {
        return endTime.minusDays(1);
    }

    private void setSelectedTimeOption(int selectedTimeOption) {
        timePeriodStore.setSelectedTimeOption(selectedTimeOption);
    }

    public int getSelectedTimeOption() {
        int selectedTimeOption = timePeriodStore.getSelectedTimeOption();
        // Falls back to the last-thirty-days code when the store holds the unset marker.
        if (selectedTimeOption == -1) {
            return DEFAULT_TIME_OPTION;
        }

        return selectedTimeOption;
    }

    /**
     * Same instant as getMinDateTime, given as UTC millis.
     */
    @Deprecated
    public long getMinDate() {
        return minDate.getMillis();
    }

    public DateTime getMinDateTime() {
        return minDate;
    }
}
