/*
 * Criteria kinds, each tied to a lowercase string that Discount stores; fromValue maps such a
 * string back to its constant.
 */
package com.lorroza.android.commerce.model.discount;

public enum DiscountCriteriaType {

    ANY_ORDER("any_order"),
    CART_TOTAL("cart_total"),
    PRODUCT("product"),
    CATEGORY("category");

    private final String value;

    DiscountCriteriaType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-insensitive scan: "Product" gives PRODUCT, while null or an unknown string
     * throws IllegalArgumentException.
     */
    public static DiscountCriteriaType fromValue(String value) {
        for (DiscountCriteriaType criteriaType: values()) {
            if (criteriaType.value().equalsIgnoreCase(value)) {
                return criteriaType;
            }
        }
        throw new IllegalArgumentException("Unsupported DiscountCriteriaType, value = " + value);
    }
}
