/*
 * Loads the current account's products from the network and keeps the latest result in
 * ProductsCache, which also holds the error flag and the freshness state that the other methods
 * read. pull() is the only method here that writes to the cache, so getCached, isCachedDataFresh
 * and hasError report the outcome of the last pull().
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.model.Products;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.ProductsCache;
import com.lorroza.android.analytics.util.ThreadUtils;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapi.inventory.ProductsClient;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Repository for accessing {@link Products} asynchronously from network and cache.
 */
@Singleton
public class ProductsRepository implements Repository<Products> {
    private static final String KEY = "products";

    private final ProductsClient productsClient;
    private final AuthStore authStore;
    private final ProductsCache cache;

    @Inject
    public ProductsRepository(
            ProductsClient productsClient,
            AuthStore authStore,
            ProductsCache cache) {
        this.productsClient = productsClient;
        this.authStore = authStore;
        this.cache = cache;
    }

    @Override
    public Single<Products> pull() {
        // Requests products for the current auth identifier and wraps the response in Products. On
        // success the result is cached before the error flag is cleared; on failure only the flag
        // is set and the old cached data stays. doOnError does not swallow the error, so
        // subscribers still receive it.
        return ThreadUtils.createSingle(() -> this.productsClient.getProducts(authStore.getCurrentAuthId().getIdentifier()))
                .map(Products::new)
                .doOnSuccess(products -> {
                    cache.cacheData(KEY, products);
                    cache.setHasError(false);
                }).doOnError(e -> {
                    cache.setHasError(true);
                });
    }

    @Override
    public CachedData<Products> getCached() {
        // Reads back the Products that pull() stores under KEY.
        return new CachedData<>(cache.getCachedData(KEY), cache.getLastCachedTimestamp());
    }

    @Override
    public boolean isCachedDataFresh() {
        return this.cache.isCachedDataFresh();
    }

    @Override
    public boolean hasError() {
        return this.cache.getHasError();
    }
}
