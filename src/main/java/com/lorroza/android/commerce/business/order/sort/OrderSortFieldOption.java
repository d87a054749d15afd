package com.lorroza.android.commerce.business.order.sort;

/**
 * Options enum restricting which fields we may sort our orders by on an API level.
 */
public enum OrderSortFieldOption {
    /**
     * The constructor string is the exact value sent to the API as the sort field.
     */
    SUBMITTED_ON("SUBMITTED_ON");

    private final String sortField;

    OrderSortFieldOption(String sortField) {
        this.sortField = sortField;
    }

    public String getSortField() {
        return sortField;
    }
}
