/*
 * Maps the two sort directions to the strings "asc" and "desc", parses those strings back, and
 * flips a direction.
 */
package com.lorroza.android.commerce.business.sort;

/**
 * Helper enum for sort ordering.
 */
public enum SortOrderingOption {
    ASCENDING("asc"),
    DESCENDING("desc");

    private final String sortOrder;

    SortOrderingOption(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    /**
     * Matching is exact and case-sensitive: "asc" gives ASCENDING, while "ASC", null or any other
     * value throws IllegalArgumentException.
     */
    public static SortOrderingOption fromValue(String value) {
        for (SortOrderingOption sortOrderingOption : SortOrderingOption.values()) {
            if (sortOrderingOption.getSortOrder().equals(value)) {
                return sortOrderingOption;
            }
        }
        throw new IllegalArgumentException("Unknown value: " + value);
    }

    /**
     * DESCENDING gives ASCENDING and the reverse. Only null reaches the else branch and throws.
     */
    public static SortOrderingOption opposite(SortOrderingOption sortOrderingOption) {
        if (sortOrderingOption == SortOrderingOption.DESCENDING) {
            return SortOrderingOption.ASCENDING;
        } else if (sortOrderingOption == SortOrderingOption.ASCENDING) {
            return SortOrderingOption.DESCENDING;
        } else {
            throw new IllegalArgumentException("Unknown value: " + sortOrderingOption);
        }
    }
}
