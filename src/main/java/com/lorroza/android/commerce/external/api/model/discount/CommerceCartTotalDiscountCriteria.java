package com.lorroza.android.commerce.external.api.model.discount;

import com.lorroza.android.squarespaceapi.inventory.model.Money;

/**
 * Discount that requires any order exceeds a certain minimum dollar amount
 */
public class CommerceCartTotalDiscountCriteria implements CommerceDiscountCriteria {
    /**
     * Inventory Money class, a different type from the com.lorroza.android.money.Money used by
     * order totals.
     */
    public final Money minimumCartTotal;

    public CommerceCartTotalDiscountCriteria(Money minimumCartampunt) {
        this.minimumCartTotal = minimumCartampunt;
    }

    @Override
    public CommerceDiscountCriteriaType getType() {
        return CommerceDiscountCriteriaType.CART_TOTAL;
    }
}
