/*
 * Lists the month-scale date ranges a picker offers, each with a numeric code and a string
 * resource id for its title; fromCode turns a stored code back into its constant by a linear scan.
 */
package com.lorroza.android.analytics.model.datepicker;

import com.lorroza.android.analytics.R;

public enum MonthOption {
    THIS_MONTH(0, R.string.date_picker_option_this_month),
    LAST_MONTH(1, R.string.date_picker_option_last_month),
    LAST_THIRTY_DAYS(2, R.string.date_picker_option_last_thirty_days),
    LAST_SIXTY_DAYS(3, R.string.date_picker_option_last_sixty_days);

    private final int value;
    private final int title;

    MonthOption(int code, int title) {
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
     * Valid codes run 0 to 3; for example 2 gives LAST_THIRTY_DAYS, while 4 falls through and
     * throws.
     */
    public static MonthOption fromCode(int code) {
        for (MonthOption e: MonthOption.values()) {
            if (code == e.getCode()) {
                return e;
            }
        }
        throw new RuntimeException("Unexpected MonthOption code: " + code);
    }
}
