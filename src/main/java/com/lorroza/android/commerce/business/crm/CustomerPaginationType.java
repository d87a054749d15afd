package com.lorroza.android.commerce.business.crm;

/**
 * Which list loaded a cached customer: browsing, searching, or both. The value is the
 * string stored in the customer row's paginationTypeString column.
 */
public enum CustomerPaginationType {
    BROWSE("browse"),
    SEARCH("search"),
    BOTH("both");

    public final String value;

    CustomerPaginationType(String value) {
        this.value = value;
    }

    /**
     * An unknown or null value throws, like the other stored enums of the model.
     */
    public static CustomerPaginationType fromValue(String value) {
        for (CustomerPaginationType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("No CustomerPaginationType found with value: " + value);
    }
}
