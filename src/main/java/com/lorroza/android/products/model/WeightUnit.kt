/*
 * Offers two weight units, pound and kilogram, as plain enum constants.
 */
package com.lorroza.android.products.model

enum class WeightUnit {
    POUND,
    KILOGRAM
}
