/*
 * Creates LegacyProductRepository objects from three providers: a ProductApiClient, a
 * StorageAccessor and an AuthStore. The constructor stores the providers without calling them;
 * each get() resolves all three at that moment and passes them to newInstance, which invokes the
 * repository constructor.
 */
package com.lorroza.android.commerce.product.legacy;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.inventory.ProductApiClient;
import com.lorroza.android.commerce.internal.StorageAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyProductRepository_Factory implements Factory<LegacyProductRepository> {
  private final Provider<ProductApiClient> productApiClientProvider;

  private final Provider<StorageAccessor> storageAccessorProvider;

  private final Provider<AuthStore> authStoreProvider;

  public LegacyProductRepository_Factory(Provider<ProductApiClient> productApiClientProvider,
      Provider<StorageAccessor> storageAccessorProvider, Provider<AuthStore> authStoreProvider) {
    this.productApiClientProvider = productApiClientProvider;
    this.storageAccessorProvider = storageAccessorProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public LegacyProductRepository get() {
    // A new repository is made on every call; nothing here caches the result, so any sharing of
    // one repository has to come from how this factory is bound.
    return newInstance(productApiClientProvider.get(), storageAccessorProvider.get(), authStoreProvider.get());
  }

  public static LegacyProductRepository_Factory create(
      Provider<ProductApiClient> productApiClientProvider,
      Provider<StorageAccessor> storageAccessorProvider, Provider<AuthStore> authStoreProvider) {
    return new LegacyProductRepository_Factory(productApiClientProvider, storageAccessorProvider, authStoreProvider);
  }

  /**
   * Callable directly with resolved objects, skipping the providers.
   */
  public static LegacyProductRepository newInstance(ProductApiClient productApiClient,
      StorageAccessor storageAccessor, AuthStore authStore) {
    return new LegacyProductRepository(productApiClient, storageAccessor, authStore);
  }
}
