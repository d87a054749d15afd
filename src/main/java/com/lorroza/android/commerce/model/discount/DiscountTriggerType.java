/*
 * Two trigger kinds, each with a lowercase string form that Discount stores.
 */
package com.lorroza.android.commerce.model.discount;

public enum DiscountTriggerType {
    CODE("code"),
    AUTO("auto");

    private final String value;

    DiscountTriggerType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Case-insensitive scan: "Code" gives CODE; null or an unknown string throws
     * IllegalArgumentException.
     */
    public static DiscountTriggerType fromValue(String value) {
        for (DiscountTriggerType type: values()) {
            if (type.value().equalsIgnoreCase(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unsupported DiscountTriggerType, value = " + value);
    }
}
