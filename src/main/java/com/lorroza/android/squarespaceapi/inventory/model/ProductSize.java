/*
 * Plain holder of the three shipping dimensions and their unit. The fields are public and mutable,
 * and the getters return them as they stand.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import com.lorroza.android.squarespaceapi.inventory.unit.LengthUnit;

/**
 * Shipping size of a physical product variant.
 */
public class ProductSize {

    public float width;
    public float height;
    public float length;
    /**
     * One unit applies to width, height and length alike.
     */
    public LengthUnit unit;

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getLength() {
        return length;
    }

    public LengthUnit getUnit() {
        return unit;
    }
}
