/*
 * Formats a parcel's dimensions and weight into short display strings, leaving out any value that
 * is zero or negative but always appending the unit. For example, length 10, width 5, height 2 in
 * inches gives "10.0 x 5.0 x 2.0 in", and weight 3 in kilograms gives "3.0 kg".
 */
package com.lorroza.android.commerce.ui.fragment.order

import com.lorroza.android.commerce.external.api.shipping.labels.Parcel
import javax.inject.Inject

class ShippingLabelParcelFormatter @Inject constructor() {

    fun formatDimensionForDisplay(parcel: Parcel): String {
        val stringBuilder = StringBuilder()
        if (parcel.length > 0f) {
            stringBuilder.append(parcel.length)
        }
        if (parcel.width > 0f) {
            // Width and height carry their own " x " separator, so a zero length makes the result
            // start with " x ".
            stringBuilder.append(" x ${parcel.width}")
        }
        if (parcel.height > 0f) {
            stringBuilder.append(" x ${parcel.height}")
        }
        // The when covers both distance units, so a new enum value would need a branch here.
        val dimension = when (parcel.distanceUnit) {
            Parcel.DistanceUnit.INCH -> DISPLAY_DIMENSION_INCH
            Parcel.DistanceUnit.CENTIMETER -> DISPLAY_DIMENSION_CENTIMETER
        }
        // The unit is always appended with a leading space, so all-zero dimensions give just " in"
        // or " cm".
        stringBuilder.append(" $dimension")
        return stringBuilder.toString()
    }

    fun formatMassForDisplay(parcel: Parcel): String {
        val stringBuilder = StringBuilder()
        if (parcel.weight > 0f) {
            stringBuilder.append(parcel.weight)
        }
        val massType = when (parcel.massUnit) {
            Parcel.MassUnit.POUND -> DISPLAY_MASS_POUND
            Parcel.MassUnit.KILOGRAM -> DISPLAY_MASS_KILOGRAM
        }
        // With a zero weight only the unit remains, e.g. " lb".
        stringBuilder.append(" $massType")
        return stringBuilder.toString()
    }
}

private const val DISPLAY_MASS_POUND = "lb"
private const val DISPLAY_MASS_KILOGRAM = "kg"

private const val DISPLAY_DIMENSION_CENTIMETER = "cm"
private const val DISPLAY_DIMENSION_INCH = "in"
