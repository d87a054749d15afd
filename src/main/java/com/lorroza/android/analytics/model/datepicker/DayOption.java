/*
 * Lists the date picker's day choices, each with a numeric code and a string resource for its
 * title.
 */
package com.lorroza.android.analytics.model.datepicker;

import com.lorroza.android.analytics.R;

public enum DayOption {
    TODAY(0, R.string.date_picker_today),
    YESTERDAY(1, R.string.date_picker_yesterday),
    CUSTOM(2, R.string.custom_label);

    private final int value;
    private final int title;

    DayOption(int code, int title) {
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
     * Searches the three constants one by one; a code outside 0 to 2 throws a RuntimeException
     * instead of returning null.
     */
    public static DayOption fromCode(int code) {
        for (DayOption e: DayOption.values()) {
            if (code == e.getCode()) {
                return e;
            }
        }
        throw new RuntimeException("Unexpected DayOption code: " + code);
    }
}
