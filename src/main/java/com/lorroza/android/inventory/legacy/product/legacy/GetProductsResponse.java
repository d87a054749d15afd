package com.lorroza.android.inventory.legacy.product.legacy;

import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;

import java.util.List;

/**
 * Holds a products response. Callers read the public results list directly.
 */
public final class GetProductsResponse {
    /**
     * List of RemoteProduct(s) associated with a given SquarespaceClient.
     */
    public List<RemoteProduct> results;
}
