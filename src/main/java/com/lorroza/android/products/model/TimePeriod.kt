/*
 * Offers two period lengths, month and week, as plain enum constants.
 */
package com.lorroza.android.products.model

enum class TimePeriod {
    MONTH,
    WEEK
}
