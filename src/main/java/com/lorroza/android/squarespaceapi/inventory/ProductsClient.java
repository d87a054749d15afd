package com.lorroza.android.squarespaceapi.inventory;

import com.lorroza.android.products.api.ProductApi;
import com.lorroza.android.squarespaceapi.Retrofitter;
import com.lorroza.android.squarespaceapi.SquarespaceClient;
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct;

import java.util.Collections;
import java.util.List;

/**
 * Client of the site's commerce product endpoints.
 */
public class ProductsClient {

    private final SquarespaceClient squarespaceClient;

    public ProductsClient(Retrofitter retrofitter) {
        this.squarespaceClient = new SquarespaceClient(retrofitter);
    }

    /**
     * The site's products, as the product list endpoint gives its first page; blocks until answered.
     */
    public List<RemoteProduct> getProducts(String identifier) {
        ProductApi api = squarespaceClient.getApi(identifier, ProductApi.class);
        return squarespaceClient.hitApi(api.getProducts(Collections.<String, String>emptyMap()))
                .blockingGet().body().getResults();
    }
}
