package com.lorroza.android.commerce.model;

/**
 * Commerce features a site can have enabled. The name is what a stored Feature row carries and
 * what the features endpoint reports.
 */
public enum FeatureType {
    AUTO_TRIGGERED_DISCOUNTS("AUTO_TRIGGERED_DISCOUNTS"),
    LIMITED_USE_DISCOUNTS("LIMITED_USE_DISCOUNTS"),
    CRM("CRM");

    private final String name;

    FeatureType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
