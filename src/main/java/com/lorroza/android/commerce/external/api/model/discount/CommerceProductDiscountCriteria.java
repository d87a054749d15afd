package com.lorroza.android.commerce.external.api.model.discount;

/**
 * Discount criteria that requires an order to contain a certain product
 */
public class CommerceProductDiscountCriteria implements CommerceDiscountCriteria {
    /**
     * Unlike the other criteria, fields are mutable and there is no constructor; quantity is boxed
     * and may be null.
     */
    public String productId;
    public String productName;
    public Integer quantity;
    public boolean isMissingProduct;


    @Override
    public CommerceDiscountCriteriaType getType() {
        return CommerceDiscountCriteriaType.PRODUCT;
    }
}
