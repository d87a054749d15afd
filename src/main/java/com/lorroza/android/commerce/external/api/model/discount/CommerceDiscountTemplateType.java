/*
 * Maps each discount template kind to its lowercase wire string. fromValue turns such a string
 * back into a constant.
 */
package com.lorroza.android.commerce.external.api.model.discount;

/**
 * List of possible templates types. Used by TemplateDeserializer to deserialize the
 * CommerceDiscountTemplate object.
 */
public enum CommerceDiscountTemplateType {
    FIXED_AMOUNT("fixed_amount"),
    FREE_SHIPPING("free_shipping"),
    PERCENTAGE("percentage");

    private final String value;

    CommerceDiscountTemplateType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Ignores case, so "Percentage" returns PERCENTAGE. An unknown string or null matches no
     * constant, because equalsIgnoreCase returns false for null. In either case the loop ends and
     * IllegalArgumentException is thrown with the offending value in its message.
     */
    public static CommerceDiscountTemplateType fromValue(String value) {
        for (CommerceDiscountTemplateType templateType : CommerceDiscountTemplateType.values()) {
            if (templateType.value().equalsIgnoreCase(value)) {
                return templateType;
            }
        }
        throw new IllegalArgumentException("Unsupported DiscountTemplateType, value = " + value);
    }
}
