/*
 * Maps stored lowercase strings to weight units; fromValue needs an exact, case-sensitive match
 * and otherwise throws IllegalArgumentException.
 */
package com.lorroza.android.products.entity

enum class WeightUnitEntity(val value: String) {
    POUND("pound"),
    KILOGRAM("kilogram");

    companion object {
        fun fromValue(value: String): WeightUnitEntity =
            values().firstOrNull { it.value == value } ?: throw IllegalArgumentException(
                "Could not find WeightUnitEntity for value: $value",
            )
    }
}
