/*
 * Creates ProductImagesRepository objects for Dagger from providers of a ProductApiClient, a
 * StorageAccessor and an AuthStore. create only stores the providers. get resolves all three in
 * that order on every call and passes them to newInstance, which calls the constructor, so no
 * repository is cached at this level.
 */
package com.lorroza.android.inventory.legacy.product.legacy;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.inventory.internal.StorageAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductImagesRepository_Factory implements Factory<ProductImagesRepository> {
  private final Provider<ProductApiClient> productApiClientProvider;

  private final Provider<StorageAccessor> storageAccessorProvider;

  private final Provider<AuthStore> authStoreProvider;

  public ProductImagesRepository_Factory(Provider<ProductApiClient> productApiClientProvider,
      Provider<StorageAccessor> storageAccessorProvider, Provider<AuthStore> authStoreProvider) {
    this.productApiClientProvider = productApiClientProvider;
    this.storageAccessorProvider = storageAccessorProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public ProductImagesRepository get() {
    return newInstance(productApiClientProvider.get(), storageAccessorProvider.get(), authStoreProvider.get());
  }

  public static ProductImagesRepository_Factory create(
      Provider<ProductApiClient> productApiClientProvider,
      Provider<StorageAccessor> storageAccessorProvider, Provider<AuthStore> authStoreProvider) {
    return new ProductImagesRepository_Factory(productApiClientProvider, storageAccessorProvider, authStoreProvider);
  }

  /**
   * Usable directly when all three collaborators are already built; the order matches the
   * constructor: API client, storage accessor, auth store.
   */
  public static ProductImagesRepository newInstance(ProductApiClient productApiClient,
      StorageAccessor storageAccessor, AuthStore authStore) {
    return new ProductImagesRepository(productApiClient, storageAccessor, authStore);
  }
}
