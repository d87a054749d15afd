/*
 * Maps the two discount trigger kinds to their lowercase wire strings. fromValue turns such a
 * string back into a constant.
 */
package com.lorroza.android.commerce.external.api.model.discount;

/**
 * List of triggers types. Used by TriggerDeserializer to deserialize the
 * CommerceDiscountTrigger object.
 */
public enum CommerceDiscountTriggerType {
    CODE("code"),
    AUTO("auto");

    private final String value;

    CommerceDiscountTriggerType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Ignores case, so "AUTO" and "auto" both return AUTO. Any other string, or null, leaves the
     * loop without a match and throws IllegalArgumentException.
     */
    public static CommerceDiscountTriggerType fromValue(String value) {
        for (CommerceDiscountTriggerType triggerType : CommerceDiscountTriggerType.values()) {
            if (triggerType.value().equalsIgnoreCase(value)) {
                return triggerType;
            }
        }
        throw new IllegalArgumentException("Unsupported DiscountTriggerType, value = " + value);
    }
}
