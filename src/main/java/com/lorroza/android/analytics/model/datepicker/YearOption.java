/*
 * Lists the year-scale date ranges a picker offers, each with a numeric code and a title string
 * resource id; fromCode maps a stored code back to its constant by a linear scan.
 */
package com.lorroza.android.analytics.model.datepicker;

import com.lorroza.android.analytics.R;

public enum YearOption {
    THIS_YEAR(0, R.string.date_picker_option_this_year),
    LAST_YEAR(1, R.string.date_picker_option_last_year),
    TWO_YEARS_AGO(2, R.string.date_picker_option_two_years_ago),
    THREE_YEARS_AGO(3, R.string.date_picker_option_three_years_ago),
    ALL_TIME(4, R.string.date_picker_option_all_time);

    private final int value;
    private final int title;

    YearOption(int code, int title) {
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
     * Valid codes run 0 to 4; for example 4 gives ALL_TIME, while 5 falls through and throws a
     * RuntimeException.
     */
    public static YearOption fromCode(int code) {
        for (YearOption e: YearOption.values()) {
            if (code == e.getCode()) {
                return e;
            }
        }
        throw new RuntimeException("Unexpected YearOption code: " + code);
    }
}
