/*
 * Carries one shipping choice as an immutable value: six final fields set once by the constructor.
 * Flags for whether the option is missing or selected sit alongside its id, name, type and chosen
 * service, with no persistence or other behaviour.
 */
package com.lorroza.android.commerce.model.shipping;

public class ShippingOption {

    public final boolean isMissing;
    public final boolean isSelected;
    public final String shippingOptionId;
    public final String shippingOptionName;
    public final String type;
    public final String selectedService;

    public ShippingOption(
            boolean isMissing,
            boolean isSelected,
            String shippingOptionId,
            String shippingOptionName,
            String type,
            String selectedService

    ) {
        this.isMissing = isMissing;
        this.isSelected = isSelected;
        this.shippingOptionId = shippingOptionId;
        this.shippingOptionName = shippingOptionName;
        this.type = type;
        this.selectedService = selectedService;
    }
}
