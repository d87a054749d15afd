package com.lorroza.android.commerce.external.api.model.discount;

/**
 * A discount trigger described as a code that could be applied to an order to automatically apply a
 * promotion
 */
public class CommerceCouponDiscountTrigger implements CommerceDiscountTrigger {
    /**
     * Only CODE triggers carry a code; AUTO triggers have no fields at all.
     */
    public final String code;

    public CommerceCouponDiscountTrigger(String code) {
        this.code = code;
    }

    @Override
    public CommerceDiscountTriggerType getType() {
        return CommerceDiscountTriggerType.CODE;
    }
}
