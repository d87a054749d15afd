/*
 * Holds one physical variant: its SKU and attribute values, its price with an optional sale price,
 * its stock, and its shipping weight and size. All fields are public and mutable, and the getters
 * return them unchanged.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.Map;

/**
 * A variant of a physical product.
 */
public class RemotePhysicalProductVariant {

    public String sku;
    public Map<String, String> attributes;
    public Money price;
    public Money salePrice;
    /**
     * Primitive, so an unset flag reads false, while the reference fields read null.
     */
    public boolean onSale;
    public ProductStock stock;
    public ProductWeight shippingWeight;
    public ProductSize shippingSize;

    public String getSku() {
        return sku;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public Money getPrice() {
        return price;
    }

    public Money getSalePrice() {
        return salePrice;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public ProductStock getStock() {
        return stock;
    }

    public ProductWeight getShippingWeight() {
        return shippingWeight;
    }

    public ProductSize getShippingSize() {
        return shippingSize;
    }
}
