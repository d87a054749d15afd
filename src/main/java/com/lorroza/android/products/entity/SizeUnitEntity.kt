/*
 * Maps stored lowercase strings to size units; fromValue needs an exact, case-sensitive match and
 * otherwise throws IllegalArgumentException.
 */
package com.lorroza.android.products.entity

enum class SizeUnitEntity(val value: String) {
    CENTIMETER("centimeter"),
    INCH("inch");

    companion object {
        fun fromValue(value: String): SizeUnitEntity =
            values().firstOrNull { it.value == value } ?: throw IllegalArgumentException(
                "Could not find SizeUnitEntity for value: $value",
            )
    }
}
