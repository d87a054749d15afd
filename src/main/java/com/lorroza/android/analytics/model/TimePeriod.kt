package com.lorroza.android.analytics.model

/**
 * The order is the date picker's tab order. The code is what TimePeriodStore saves, and the label
 * is the product events' object identifier.
 */
enum class TimePeriod(val code: Int, val label: String) {
    DAY(0, "day"),
    WEEK(1, "week"),
    MONTH(2, "month"),
    YEAR(3, "year"),
    CUSTOM(4, "custom");

    companion object {
        @JvmStatic
        fun fromCode(code: Int) =
                values().firstOrNull { it.code == code }
                        ?: throw IllegalArgumentException("Unsupported TimePeriod code=" + code)
    }
}
