package com.lorroza.android.inventory.legacy.product.legacy;

import java.util.List;

/**
 * Holds the categories response body, which ProductApiClient.getCategories reads directly.
 */
public class GetCategoriesResponse {

    /**
     * List of all the categories associated with a website.
     */
    public List<String> categories;
}
