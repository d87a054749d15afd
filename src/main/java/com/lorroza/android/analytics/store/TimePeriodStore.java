/*
 * Persists two parallel time selections through one PreferenceAccessor. One is the selected period
 * id, option, start and end; the other is a temporary copy of the same four values under separate
 * keys. Writing the temporary set therefore leaves the selected set untouched until a caller
 * copies values across, and clear() acts on the accessor as a whole.
 */
package com.lorroza.android.analytics.store;

import com.lorroza.android.authstore.PreferenceAccessor;
import com.lorroza.android.commons.util.Logger;

public class TimePeriodStore {

    private static final Logger LOG = new Logger(TimePeriodStore.class);

    /**
     * These are the selected-set keys. The temporary keys below mirror them one for one, with
     * period and option stored as ints and start and end as longs.
     */
    private static final String SELECTED_TIME_PERIOD = "selectedTimePeriod";
    private static final String SELECTED_TIME_OPTION = "selectedTimeOption";
    private static final String START = "start";
    private static final String END = "end";
    private static final String TEMPORARY_TIME_PERIOD = "temporaryTimePeriod";
    private static final String TEMPORARY_TIME_OPTION = "temporaryTimeOption";
    private static final String TEMPORARY_TIME_PERIOD_START = "temporaryTimePeriodStart";
    private static final String TEMPORARY_TIME_PERIOD_END = "temporaryTimePeriodEnd";

    private final PreferenceAccessor preferenceAccessor;

    public TimePeriodStore(PreferenceAccessor preferenceAccessor) {
        this.preferenceAccessor = preferenceAccessor;
    }

    /**
     * Until setSelectedTimePeriod has run, this returns whatever the accessor gives for an absent
     * key.
     */
    public int getSelectedTimePeriod() {
        return preferenceAccessor.getInt(SELECTED_TIME_PERIOD);
    }

    public void setSelectedTimePeriod(int selectedTimePeriodID) {
        preferenceAccessor.set(SELECTED_TIME_PERIOD, selectedTimePeriodID);
    }

    public void setSelectedTimeOption(int selectedTimeOption) {
        preferenceAccessor.set(SELECTED_TIME_OPTION, selectedTimeOption);
    }

    public int getSelectedTimeOption() {
        return preferenceAccessor.getInt(SELECTED_TIME_OPTION);
    }

    /**
     * Start and end are independent keys and nothing here checks that start is not after end, so
     * callers must write both to keep a consistent range.
     */
    public long getStart() {
        return preferenceAccessor.getLong(START);
    }

    public void setStart(long start) {
        preferenceAccessor.set(START, start);
    }

    public long getEnd() {
        return preferenceAccessor.getLong(END);
    }

    public void setEnd(long end) {
        preferenceAccessor.set(END, end);
    }

    public int getTemporaryTimePeriod() {
        return preferenceAccessor.getInt(TEMPORARY_TIME_PERIOD);
    }

    public int getTemporaryTimeOption() {
        return preferenceAccessor.getInt(TEMPORARY_TIME_OPTION);
    }

    public long getTemporaryTimePeriodStart() {
        return preferenceAccessor.getLong(TEMPORARY_TIME_PERIOD_START);
    }

    public long getTemporaryTimePeriodEnd() {
        return preferenceAccessor.getLong(TEMPORARY_TIME_PERIOD_END);
    }

    public void setTemporaryTimePeriod(int temporaryTimePeriod) {
        preferenceAccessor.set(TEMPORARY_TIME_PERIOD, temporaryTimePeriod);
    }

    public void setTemporaryTimeOption(int temporaryTimeOption) {
        preferenceAccessor.set(TEMPORARY_TIME_OPTION, temporaryTimeOption);
    }

    public void setTemporaryTimePeriodStart(long temporaryTimePeriodStart) {
        preferenceAccessor.set(TEMPORARY_TIME_PERIOD_START, temporaryTimePeriodStart);
    }

    public void setTemporaryTimePeriodEnd(long temporaryTimePeriodEnd) {
        preferenceAccessor.set(TEMPORARY_TIME_PERIOD_END, temporaryTimePeriodEnd);
    }

    /**
     * Delegates to the accessor's clear rather than resetting these eight keys one by one.
     */
    public void clear() {
        preferenceAccessor.clear();
    }
}
