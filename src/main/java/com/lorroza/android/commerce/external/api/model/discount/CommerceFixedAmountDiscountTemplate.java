package com.lorroza.android.commerce.external.api.model.discount;

import com.lorroza.android.squarespaceapi.inventory.model.Money;

/**
 * Discount amount described as dollar value
 */
public class CommerceFixedAmountDiscountTemplate implements CommerceDiscountTemplate {
    /**
     * Inventory Money class, a different type from com.lorroza.android.money.Money.
     */
    public final Money amount;

    public CommerceFixedAmountDiscountTemplate(Money money) {
        this.amount = money;
    }

    @Override
    public CommerceDiscountTemplateType getType() {
        return CommerceDiscountTemplateType.FIXED_AMOUNT;
    }
}
