/*
 * Constructs LegacyProductRepository from a ProductApiClient, a StorageAccessor and an AuthStore.
 * Each dependency stays behind its Provider until get() is called. get() resolves all three and
 * forwards them through newInstance to the repository's constructor. create() simply builds a
 * factory around the providers.
 */
package com.lorroza.android.inventory.legacy.product.legacy;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.inventory.internal.StorageAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyProductRepository_Factory implements Factory<LegacyProductRepository> {
  /**
   * ProductApiClient is not imported, so it lives in this same package.
   */
  private final Provider<ProductApiClient> productApiClientProvider;

  private final Provider<StorageAccessor> storageAccessorProvider;

  private final Provider<AuthStore> authStoreProvider;

  public LegacyProductRepository_Factory(
      Provider<ProductApiClient> productApiClientProvider,
      Provider<StorageAccessor> storageAccessorProvider,
      Provider<AuthStore> authStoreProvider) {
    this.productApiClientProvider = productApiClientProvider;
    this.storageAccessorProvider = storageAccessorProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public LegacyProductRepository get() {
    // The factory keeps no cached repository, so every get() call constructs a new one with
    // freshly resolved dependencies. Dependencies are resolved in argument order: API client, then
    // storage accessor, then auth store.
    return newInstance(
        productApiClientProvider.get(), storageAccessorProvider.get(), authStoreProvider.get());
  }

  public static LegacyProductRepository_Factory create(
      Provider<ProductApiClient> productApiClientProvider,
      Provider<StorageAccessor> storageAccessorProvider,
      Provider<AuthStore> authStoreProvider) {
    return new LegacyProductRepository_Factory(
        productApiClientProvider, storageAccessorProvider, authStoreProvider);
  }

  public static LegacyProductRepository newInstance(
      ProductApiClient productApiClient,
      StorageAccessor storageAccessor,
      AuthStore authStore) {
    return new LegacyProductRepository(productApiClient, storageAccessor, authStore);
  }
}
