/*
 * Dagger Factory for ProductsRepository, holding one provider per constructor argument: the
 * products client, the auth store and the products cache.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.store.ProductsCache;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapi.inventory.ProductsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRepository_Factory implements Factory<ProductsRepository> {
  private final Provider<ProductsClient> productsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ProductsCache> productsCacheProvider;

  public ProductsRepository_Factory(Provider<ProductsClient> productsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<ProductsCache> productsCacheProvider) {
    this.productsClientProvider = productsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.productsCacheProvider = productsCacheProvider;
  }

  @Override
  public ProductsRepository get() {
    // Each get() asks all three providers in constructor order and builds a new
    // ProductsRepository. This factory keeps no instance, so whether one repository is shared
    // depends on how the factory is wrapped.
    return newInstance(productsClientProvider.get(), authStoreProvider.get(), productsCacheProvider.get());
  }

  public static ProductsRepository_Factory create(Provider<ProductsClient> productsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<ProductsCache> productsCacheProvider) {
    return new ProductsRepository_Factory(productsClientProvider, authStoreProvider, productsCacheProvider);
  }

  /**
   * Builds a repository straight from dependencies that are already at hand, without using the
   * providers.
   */
  public static ProductsRepository newInstance(ProductsClient productsClient, AuthStore authStore,
      ProductsCache cache) {
    return new ProductsRepository(productsClient, authStore, cache);
  }
}
