/*
 * Lists the year-scale date ranges of the legacy picker, each with a numeric code and a title
 * string resource id; fromCode maps a stored code back to its constant by a linear scan.
 */
package com.lorroza.android.analytics.model.datepicker;

import com.lorroza.android.analytics.R;

public enum YearOptionLegacy {
    YEAR_TO_DATE(0, R.string.date_picker_year_to_date),
    LAST_YEAR(1, R.string.date_picker_last_year),
    TWO_YEARS_AGO(2, R.string.date_picker_two_years_ago),
    THREE_YEARS_AGO(3, R.string.date_picker_three_years_ago),
    ALL_TIME(4, R.string.date_picker_all_time);

    private final int value;
    private final int title;

    YearOptionLegacy(int code, int title) {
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
     * Valid codes run 0 to 4; for example 2 gives TWO_YEARS_AGO, while 7 falls through and throws
     * a RuntimeException.
     */
    public static YearOptionLegacy fromCode(int code) {
        for (YearOptionLegacy e: YearOptionLegacy.values()) {
            if (code == e.getCode()) {
                return e;
            }
        }
        throw new RuntimeException("Unexpected YearOptionLegacy code: " + code);
    }
}
