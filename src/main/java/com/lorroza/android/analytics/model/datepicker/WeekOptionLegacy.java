/*
 * Lists the week-scale date ranges of the legacy picker, each with a numeric code and a title
 * string resource id; fromCode maps a stored code back to its constant by a linear scan.
 */
package com.lorroza.android.analytics.model.datepicker;

import com.lorroza.android.analytics.R;

public enum WeekOptionLegacy {
    WEEK_TO_DATE(0, R.string.date_picker_week_to_date),
    LAST_7_DAYS(1, R.string.date_picker_last_week),
    LAST_14_DAYS(2, R.string.date_picker_two_weeks_ago),
    LAST_21_DAYS(3, R.string.date_picker_three_weeks_ago);

    private final int value;
    private final int title;

    WeekOptionLegacy(int code, int title) {
        this.value = code;
        this.title = title;
    }

    public int getCode() {
        return value;
    }

    public int getTitle() {
        return title;
    }

    /**
     * Valid codes run 0 to 3; for example 0 gives WEEK_TO_DATE, while 4 throws.
     */
    public static WeekOptionLegacy fromCode(int code) {
        for (WeekOptionLegacy e: WeekOptionLegacy.values()) {
            if (code == e.getCode()) {
                return e;
            }
        }
        throw new RuntimeException("Unexpected WeekOptionLegacy code: " + code);
    }
}
