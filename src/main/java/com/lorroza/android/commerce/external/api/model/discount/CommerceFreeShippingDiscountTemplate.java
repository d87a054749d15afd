/*
 * Free-shipping template that carries the shipping options passed to its constructor and reports
 * FREE_SHIPPING as its type.
 */
package com.lorroza.android.commerce.external.api.model.discount;

import com.lorroza.android.commerce.external.api.model.shipping.CommerceShippingOption;

import java.util.List;

/**
 * Discount template that gives free shipping
 */
public class CommerceFreeShippingDiscountTemplate implements CommerceDiscountTemplate {
    public final List<CommerceShippingOption> allShippingOptions;

    /**
     * Stores the caller's list reference as given, so later changes to that list show through the
     * final field.
     */
    public CommerceFreeShippingDiscountTemplate(List<CommerceShippingOption> shippingOptions) {
        this.allShippingOptions = shippingOptions;
    }

    @Override
    public CommerceDiscountTemplateType getType() {
        return CommerceDiscountTemplateType.FREE_SHIPPING;
    }
}
