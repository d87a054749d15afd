package com.lorroza.android.commerce.external.api.model.discount;

/**
 * Discount trigger describes some event that automatically applies a promotion
 */
public class CommerceAutoDiscountTrigger implements CommerceDiscountTrigger {

    /**
     * Needs no code; the type alone marks an automatic trigger.
     */
    @Override
    public CommerceDiscountTriggerType getType() {
        return CommerceDiscountTriggerType.AUTO;
    }
}
