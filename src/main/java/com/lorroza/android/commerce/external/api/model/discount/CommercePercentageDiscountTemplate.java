package com.lorroza.android.commerce.external.api.model.discount;

/**
 * Discount template described as a percent that is taken off the subtotal of an order
 */
public class CommercePercentageDiscountTemplate implements CommerceDiscountTemplate {
    /**
     * Boxed Integer, so it may be null; unboxing it into an int without a check throws.
     */
    public final Integer percentage;

    public CommercePercentageDiscountTemplate(Integer percentage) {
        this.percentage = percentage;
    }

    @Override
    public CommerceDiscountTemplateType getType() {
        return CommerceDiscountTemplateType.PERCENTAGE;
    }
}
