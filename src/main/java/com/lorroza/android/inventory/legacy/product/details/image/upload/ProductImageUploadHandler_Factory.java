/*
 * Builds ProductImageUploadHandler objects from five providers: an image repository, a storage
 * accessor, an upload bridge and two schedulers. get() reads each provider once, in constructor
 * order, and passes the values to newInstance, which calls the constructor. The factory keeps no
 * instance, so every get() yields a new handler. newInstance is static, so a caller with ready
 * values can skip the providers entirely.
 */
package com.lorroza.android.inventory.legacy.product.details.image.upload;

import com.lorroza.android.inventory.internal.StorageAccessor;
import com.lorroza.android.inventory.legacy.product.legacy.ProductImagesRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProductImageUploadHandler_Factory implements Factory<ProductImageUploadHandler> {
  private final Provider<ProductImagesRepository> productImagesRepositoryProvider;

  private final Provider<StorageAccessor> storageAccessorProvider;

  private final Provider<ProductImageUploadBridge> productImageUpdateBridgeProvider;

  /**
   * The two scheduler providers share one type, so only argument position separates subscribe-on
   * from observe-on; a swap in create or in the constructor compiles but mixes them up.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  public ProductImageUploadHandler_Factory(
      Provider<ProductImagesRepository> productImagesRepositoryProvider,
      Provider<StorageAccessor> storageAccessorProvider,
      Provider<ProductImageUploadBridge> productImageUpdateBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    this.productImagesRepositoryProvider = productImagesRepositoryProvider;
    this.storageAccessorProvider = storageAccessorProvider;
    this.productImageUpdateBridgeProvider = productImageUpdateBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  }

  @Override
  public ProductImageUploadHandler get() {
    // Here the storage accessor comes second, between the repository and the bridge; when adding
    // parameters, keep this order in step with the constructor.
    return newInstance(productImagesRepositoryProvider.get(), storageAccessorProvider.get(), productImageUpdateBridgeProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
  }

  public static ProductImageUploadHandler_Factory create(
      Provider<ProductImagesRepository> productImagesRepositoryProvider,
      Provider<StorageAccessor> storageAccessorProvider,
      Provider<ProductImageUploadBridge> productImageUpdateBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    return new ProductImageUploadHandler_Factory(productImagesRepositoryProvider, storageAccessorProvider, productImageUpdateBridgeProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  public static ProductImageUploadHandler newInstance(
      ProductImagesRepository productImagesRepository, StorageAccessor storageAccessor,
      ProductImageUploadBridge productImageUpdateBridge, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler) {
    return new ProductImageUploadHandler(productImagesRepository, storageAccessor, productImageUpdateBridge, subscribeOnScheduler, observeOnScheduler);
  }
}
