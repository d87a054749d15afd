/*
 * Data holder for a gift card variant. Unlike the physical and service variants, it carries only a
 * SKU, attribute map and price, with no sale price or stock.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import java.util.Map;

/**
 * A variant of a gift card.
 */
public class RemoteGiftCardVariant {

    public String sku;
    public Map<String, String> attributes;
    public Money price;

    public String getSku() {
        return sku;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public Money getPrice() {
        return price;
    }
}
