/*
 * Immutable pair of a carrier name and whether it is selected, read through public final fields.
 */
package com.lorroza.android.commerce.model.discount;

public class ShippingCarrier {

    public final String carrierName;
    public final boolean isSelected;

    public ShippingCarrier(String carrierName, boolean isSelected) {
        this.carrierName = carrierName;
        this.isSelected = isSelected;
    }
}
