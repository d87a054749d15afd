package com.lorroza.android.commerce.business.order;

/**
 * Which list loaded a cached order: browsing by status, searching, or both. The value is the
 * string stored in the order row's paginationTypeString column.
 */
public enum OrderPaginationType {
    BROWSE("browse"),
    SEARCH("search"),
    BOTH("both");

    public final String value;

    OrderPaginationType(String value) {
        this.value = value;
    }

    /**
     * An unknown or null value throws, like the other stored enums of the model.
     */
    public static OrderPaginationType fromValue(String value) {
        for (OrderPaginationType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("No OrderPaginationType found with value: " + value);
    }
}
