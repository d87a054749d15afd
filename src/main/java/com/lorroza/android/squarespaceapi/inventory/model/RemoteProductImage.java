/*
 * Public id and url fields with matching getters; either reads null if never set.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

/**
 * An image of a product.
 */
public class RemoteProductImage {

    public String id;
    public String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
