/*
 * Lists the time granularities; each has a numeric code and a name, and a constant can be looked
 * up by either one.
 */
package com.lorroza.android.analytics.model

import com.google.gson.annotations.SerializedName

enum class Granularity(val value: Int, val stringValue: String) {
    /**
     * Gson writes and reads each constant as the string form of its code, not as its name.
     */
    @SerializedName("1")
    HOURLY(1, "HOURLY"),

    @SerializedName("2")
    DAILY(2, "DAILY"),

    @SerializedName("3")
    WEEKLY(3, "WEEKLY"),

    @SerializedName("4")
    MONTHLY(4, "MONTHLY"),

    @SerializedName("5")
    YEARLY(5, "YEARLY");

    companion object {
        /**
         * Does a linear search of values(), so fromCode(3) gives WEEKLY and fromCode(0) throws.
         */
        @JvmStatic
        fun fromCode(code: Int) =
                values().firstOrNull { it.value == code }
                        ?: throw IllegalArgumentException("Unsupported Granularity code=" + code)

        /**
         * The match is exact and case-sensitive, so "daily" throws.
         */
        fun fromString(string: String) =
                values().firstOrNull { it.stringValue == string }
                        ?: throw IllegalArgumentException("Unsupported Granularity string=" + string)
    }
}
