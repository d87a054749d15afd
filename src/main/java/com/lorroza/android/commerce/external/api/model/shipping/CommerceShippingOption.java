/*
 * Immutable value for one shipping option, built by ShippingResponseParser from one element of the
 * shipping options JSON array. The parser always sets isMissing to false. type and selectedService
 * can be null when the matching JSON string is empty or absent.
 */
package com.lorroza.android.commerce.external.api.model.shipping;

import com.lorroza.android.commerce.external.api.shipping.ShippingOptionServiceType;
import com.lorroza.android.commerce.external.api.shipping.ShippingOptionType;

public class CommerceShippingOption {

    public final boolean isMissing;
    public final boolean isSelected;
    public final String shippingOptionId;
    public final String shippingOptionName;
    /**
     * Null when the JSON "type" string is empty or absent.
     */
    public final ShippingOptionType type;
    /**
     * Null when the JSON "serviceType" string is empty, absent or not the name of a
     * ShippingOptionServiceType constant.
     */
    public final ShippingOptionServiceType selectedService;

    public CommerceShippingOption(boolean isMissing, boolean isSelected, String shippingOptionId, String shippingOptionName, ShippingOptionType type, ShippingOptionServiceType selectedService) {
        this.isMissing = isMissing;
        this.isSelected = isSelected;
        this.shippingOptionId = shippingOptionId;
        this.shippingOptionName = shippingOptionName;
        this.type = type;
        this.selectedService = selectedService;
    }
}
