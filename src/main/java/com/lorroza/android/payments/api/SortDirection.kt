package com.lorroza.android.payments.api

import androidx.annotation.Keep

@Keep
@Suppress("unused")
enum class SortDirection(val sortOrder: String) {
    ASCENDING("ASCENDING"),
    DESCENDING("DESCENDING"),
    ;

    companion object {
        /**
         * Creates a `SortDirection` from its JSON representation.
         * @param value `String` representation of the direction.
         * @return the corresponding `SortDirection`.
         * @throws IllegalArgumentException if the value is unknown.
         */
        fun fromValue(value: String): SortDirection {
            // Match is exact and case-sensitive against sortOrder, so "ascending" throws rather
            // than mapping.
            return requireNotNull(values().find { it.sortOrder == value }) {
                "Unknown value: $value"
            }
        }

        /**
         * Gives the opposite corresponding sort direction.
         *
         * @return the opposite corresponding [SortDirection].
         */
        fun opposite(value: SortDirection): SortDirection {
            // No else branch: adding a constant breaks compilation here until its opposite is
            // mapped.
            return when (value) {
                DESCENDING -> ASCENDING
                ASCENDING -> DESCENDING
            }
        }
    }
}
