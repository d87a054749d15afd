/*
 * Lists the week-scale date ranges a picker offers, each with a numeric code and a string resource
 * id for its title; fromCode turns a stored code back into its constant by a linear scan.
 */
package com.lorroza.android.analytics.model.datepicker;

import com.lorroza.android.analytics.R;

public enum WeekOption {
    THIS_WEEK(0, R.string.date_picker_option_this_week),
    LAST_WEEK(1, R.string.date_picker_option_last_week),
    LAST_14_DAYS(2, R.string.date_picker_option_last_fourteen_days),
    LAST_21_DAYS(3, R.string.date_picker_option_last_twenty_one_days);

    private final int value;
    private final int title;

    WeekOption(int code, int title) {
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
     * Valid codes run 0 to 3; for example 3 gives LAST_21_DAYS, while -1 throws.
     */
    public static WeekOption fromCode(int code) {
        for (WeekOption e: WeekOption.values()) {
            if (code == e.getCode()) {
                return e;
            }
        }
        throw new RuntimeException("Unexpected WeekOption code: " + code);
    }
}
