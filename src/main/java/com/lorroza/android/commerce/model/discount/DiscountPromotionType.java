/*
 * Promotion kinds, each tied to a string that can differ from the constant name, such as
 * AMOUNT_OFF with "fixed_amount".
 */
package com.lorroza.android.commerce.model.discount;

public enum DiscountPromotionType {

    PERCENT_OFF("percentage"),
    AMOUNT_OFF("fixed_amount"),
    FREE_SHIPPING("free_shipping");

    private final String value;

    DiscountPromotionType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the stored string ignoring case, so "PERCENTAGE" gives PERCENT_OFF; null or any
     * other string throws.
     */
    public static DiscountPromotionType fromValue(String value) {
        for (DiscountPromotionType promotionType: values()) {
            if (promotionType.value().equalsIgnoreCase(value)) {
                return promotionType;
            }
        }
        throw new IllegalArgumentException("Unsupported DiscountPromotionType, value = " + value);
    }
}
