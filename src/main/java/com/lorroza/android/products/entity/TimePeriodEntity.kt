/*
 * Maps stored lowercase strings to time periods; fromValue needs an exact, case-sensitive match
 * and otherwise throws IllegalArgumentException.
 */
package com.lorroza.android.products.entity

enum class TimePeriodEntity(val value: String) {
    MONTH("month"),
    WEEK("week");

    companion object {
        fun fromValue(value: String): TimePeriodEntity =
            values().firstOrNull { it.value == value } ?: throw IllegalArgumentException(
                "Could not find TimePeriod for value: $value",
            )
    }
}
