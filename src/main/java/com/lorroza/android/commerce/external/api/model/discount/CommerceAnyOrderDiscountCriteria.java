/*
 * Criteria with no fields, so getType, which always returns ANY_ORDER, is the only thing that
 * identifies it.
 */
package com.lorroza.android.commerce.external.api.model.discount;

/**
 * Discount criteria that requires any order
 */
public class CommerceAnyOrderDiscountCriteria implements CommerceDiscountCriteria {

    @Override
    public CommerceDiscountCriteriaType getType() {
        return CommerceDiscountCriteriaType.ANY_ORDER;
    }
}
