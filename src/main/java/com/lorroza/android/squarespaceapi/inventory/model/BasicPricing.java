package com.lorroza.android.squarespaceapi.inventory.model;

/**
 * A product priced on itself rather than per variant.
 */
public interface BasicPricing {
    Money getPrice();

    Money getSalePrice();

    boolean isOnSale();
}
