package com.lorroza.android.squarespaceapi.inventory;

import com.lorroza.android.squarespaceapi.Retrofitter;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

/**
 * Client of the site's commerce product endpoints.
 */
public class ProductsClient {

    private final SquarespaceClient squarespaceClient;

    public ProductsClient(Retrofitter retrofitter) {
        this.squarespaceClient = new SquarespaceClient(retrofitter);
    }
}
