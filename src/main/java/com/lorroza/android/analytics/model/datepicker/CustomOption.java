/*
 * Pairs the single custom-range choice with a numeric code and a string resource id for its label,
 * and maps a stored code back to its constant.
 */
package com.lorroza.android.analytics.model.datepicker;

import com.lorroza.android.analytics.R;

public enum CustomOption {

    CUSTOM(0, R.string.date_picker_custom_date);

    private final int value;
    private final int title;

    CustomOption(int code, int title) {
        this.value = code;
        this.title = title;
    }

    public static CustomOption fromCode(int code) {
        for (CustomOption c : values()) {
            if (code == c.getCode()) {
                return c;
            }
        }
        // Any code other than 0 ends here and throws instead of returning null.
        throw new RuntimeException("Unexpected CustomOption code: " + code);
    }

    public int getCode() {
        return value;
    }

    public int getTitle() {
        return title;
    }
}
