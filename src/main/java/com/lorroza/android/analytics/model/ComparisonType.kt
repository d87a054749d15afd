package com.lorroza.android.analytics.model

import com.google.gson.annotations.SerializedName

enum class ComparisonType(val value: Int) {
    /**
     * Gson reads each constant by this numeric string, which mirrors value (the API's comparison
     * parameter); keep the two in step.
     */
    @SerializedName("1")
    DAY_OVER_DAY(1),

    @SerializedName("2")
    WEEK_OVER_WEEK(2),

    @SerializedName("3")
    MONTH_OVER_MONTH(3),

    @SerializedName("4")
    YEAR_OVER_YEAR(4);

    companion object {
        @JvmStatic
        fun fromCode(code: Int) =
                values().firstOrNull { it.value == code }
                        ?: throw IllegalArgumentException("Unsupported ComparisonType code=" + code)
    }
}
