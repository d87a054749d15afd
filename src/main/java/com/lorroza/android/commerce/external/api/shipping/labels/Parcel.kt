/*
 * Describes a package's dimensions and weight as Floats, each read in the unit given by its paired
 * enum.
 */
package com.lorroza.android.commerce.external.api.shipping.labels

data class Parcel(
    val length: Float,
    val width: Float,
    val height: Float,
    val distanceUnit: DistanceUnit,
    val weight: Float,
    val massUnit: MassUnit) {

    enum class DistanceUnit {
        CENTIMETER,
        INCH
    }

    enum class MassUnit {
        KILOGRAM,
        POUND
    }
}
