/*
 * Maps each discount criteria kind to its lowercase wire string. fromValue turns such a string
 * back into a constant.
 */
package com.lorroza.android.commerce.external.api.model.discount;

/**
 * List of criteria types. Used by CriteriaDeserializer to deserialize the
 * CommerceDiscountCriteria object.
 */
public enum CommerceDiscountCriteriaType {
    ANY_ORDER("any_order"),
    PRODUCT("product"),
    CART_TOTAL("cart_total"),
    CATEGORY("category");

    private final String value;

    CommerceDiscountCriteriaType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and ignores case, so "Cart_Total" returns
     * CART_TOTAL. Any string that matches no constant throws IllegalArgumentException. So does
     * null, because equalsIgnoreCase returns false for null and the loop falls through to the
     * throw.
     */
    public static CommerceDiscountCriteriaType fromValue(String value) {
        for (CommerceDiscountCriteriaType criteriaType : CommerceDiscountCriteriaType.values()) {
            if (criteriaType.value().equalsIgnoreCase(value)) {
                return criteriaType;
            }
        }
        throw new IllegalArgumentException("Unsupported DiscountCriteriaType, value = " + value);
    }
}
