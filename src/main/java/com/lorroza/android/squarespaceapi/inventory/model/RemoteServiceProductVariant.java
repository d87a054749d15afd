/*
 * Same shape as the physical variant without shipping weight and size: SKU, attributes, price,
 * sale price and flag, and stock.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.Map;

/**
 * A variant of a service product.
 */
public class RemoteServiceProductVariant {

    public String sku;
    public Map<String, String> attributes;
    public Money price;
    public Money salePrice;
    public boolean onSale;
    /**
     * The stock may be unlimited, in which case its quantity is not a limit.
     */
    public ProductStock stock;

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
}
