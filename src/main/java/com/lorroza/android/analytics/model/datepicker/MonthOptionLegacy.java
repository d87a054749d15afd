/*
 * Lists the month-scale date ranges of the legacy picker, each with a numeric code and a title
 * string resource id; the codes 0 to 3 match MonthOption's, and fromCode maps a stored code back
 * to its constant.
 */
package com.lorroza.android.analytics.model.datepicker;

import com.lorroza.android.analytics.R;

public enum MonthOptionLegacy {
    MONTH_TO_DATE(0, R.string.date_picker_month_to_date),
    LAST_MONTH(1, R.string.date_picker_last_month),
    LAST_THIRTY_DAYS(2, R.string.date_picker_last_thirty_days),
    LAST_SIXTY_DAYS(3, R.string.date_picker_last_sixty_days);

    private final int value;
    private final int title;

    MonthOptionLegacy(int code, int title) {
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
     * Scans every constant in declaration order; for example 1 gives LAST_MONTH, while 5 throws.
     */
    public static MonthOptionLegacy fromCode(int code) {
        for (MonthOptionLegacy e: MonthOptionLegacy.values()) {
            if (code == e.getCode()) {
                return e;
            }
        }
        throw new RuntimeException("Unexpected MonthOptionLegacy code: " + code);
    }
}
