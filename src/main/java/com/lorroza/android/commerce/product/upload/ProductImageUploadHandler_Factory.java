/*
 * Creates ProductImageUploadHandler objects from five providers: a LegacyProductRepository, a
 * StorageAccessor, a ProductImageUploadBridge and two RxJava Scheduler providers. get() resolves
 * all five at call time and passes them to newInstance in constructor order, which builds the
 * handler.
 */
package com.lorroza.android.commerce.product.upload;

import com.lorroza.android.commerce.internal.StorageAccessor;
import com.lorroza.android.commerce.product.legacy.LegacyProductRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProductImageUploadHandler_Factory implements Factory<ProductImageUploadHandler> {
  private final Provider<LegacyProductRepository> productRepositoryProvider;

  private final Provider<StorageAccessor> storageAccessorProvider;

  private final Provider<ProductImageUploadBridge> productImageUpdateBridgeProvider;

  /**
   * Both scheduler fields share the type Provider<Scheduler>, so only their position tells them
   * apart; swapping them in the constructor, create() or get() still compiles but passes the
   * subscribe and observe schedulers the wrong way round.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  public ProductImageUploadHandler_Factory(
      Provider<LegacyProductRepository> productRepositoryProvider,
      Provider<StorageAccessor> storageAccessorProvider,
      Provider<ProductImageUploadBridge> productImageUpdateBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.storageAccessorProvider = storageAccessorProvider;
    this.productImageUpdateBridgeProvider = productImageUpdateBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  }

  @Override
  public ProductImageUploadHandler get() {
    // The fourth value goes to newInstance's subscribeOnScheduler parameter and the fifth to
    // observeOnScheduler, matching the field names.
    return newInstance(productRepositoryProvider.get(), storageAccessorProvider.get(), productImageUpdateBridgeProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
  }

  public static ProductImageUploadHandler_Factory create(
      Provider<LegacyProductRepository> productRepositoryProvider,
      Provider<StorageAccessor> storageAccessorProvider,
      Provider<ProductImageUploadBridge> productImageUpdateBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    return new ProductImageUploadHandler_Factory(productRepositoryProvider, storageAccessorProvider, productImageUpdateBridgeProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  public static ProductImageUploadHandler newInstance(LegacyProductRepository productRepository,
      StorageAccessor storageAccessor, ProductImageUploadBridge productImageUpdateBridge,
      Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
    // Passes the arguments straight through, so a caller with resolved objects can build a handler
    // without any providers.
    return new ProductImageUploadHandler(productRepository, storageAccessor, productImageUpdateBridge, subscribeOnScheduler, observeOnScheduler);
  }
}
