package com.lorroza.android.squarespaceapi.inventory.model;

/**
 * Stock of a product variant: unlimited, or a counted quantity.
 */
public class ProductStock {

    public int quantity;
    public boolean unlimited;

    public int getQuantity() {
        return quantity;
    }

    public boolean isUnlimited() {
        return unlimited;
    }
}
