/*
 * BillingPeriod pairs a repeat count (cadence) with a month or week unit, and fromValue turns a
 * string into that unit, matching enum names without regard to case.
 */
package com.lorroza.android.commerce.model.crm

/**
 * A billing interval.
 * */
data class BillingPeriod(var cadence: Int, var timePeriod: TimePeriod) {

    enum class TimePeriod {
        MONTH, WEEK
        ;
        companion object {
            @JvmStatic
            fun fromValue(value: String): TimePeriod {
                for (status in TimePeriod.values()) {
                    // Case is ignored, so "month", "Month" and "MONTH" all give MONTH.
                    if (status.name.equals(value, ignoreCase = true)) {
                        return status
                    }
                }
                // Any string other than the two names throws instead of falling back to a default.
                throw IllegalArgumentException("Unknown BillingPeriod.TimePeriod enum: $value")
            }
        }
    }
}
