/*
 * Offers two length units, centimeters and inches, with no conversion logic.
 */
package com.lorroza.android.products.model

enum class SizeUnit {
    CENTIMETER,
    INCH
}
