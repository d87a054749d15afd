/*
 * Builds ProductImageReferenceHandler objects from five providers: an image repository, an upload
 * bridge, two schedulers and a logger factory. create stores the providers, and get() draws one
 * value from each in constructor order and passes them to newInstance, which calls the
 * constructor. The factory keeps no instance, so each get() yields a new handler. Whether the
 * dependencies themselves are shared depends on how the providers are bound.
 */
package com.lorroza.android.inventory.legacy.product.details.image.upload;

import com.lorroza.android.inventory.legacy.product.legacy.ProductImagesRepository;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProductImageReferenceHandler_Factory implements Factory<ProductImageReferenceHandler> {
  private final Provider<ProductImagesRepository> productImagesRepositoryProvider;

  private final Provider<ProductImageUploadBridge> productImageUpdateBridgeProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells the subscribe-on
   * scheduler from the observe-on one; swapping them in create or in the constructor still
   * compiles but mixes them up.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public ProductImageReferenceHandler_Factory(
      Provider<ProductImagesRepository> productImagesRepositoryProvider,
      Provider<ProductImageUploadBridge> productImageUpdateBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.productImagesRepositoryProvider = productImagesRepositoryProvider;
    this.productImageUpdateBridgeProvider = productImageUpdateBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ProductImageReferenceHandler get() {
    // Providers are read in the constructor's parameter order; a provider that throws stops the
    // call before any handler is built.
    return newInstance(productImagesRepositoryProvider.get(), productImageUpdateBridgeProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), loggerFactoryProvider.get());
  }

  public static ProductImageReferenceHandler_Factory create(
      Provider<ProductImagesRepository> productImagesRepositoryProvider,
      Provider<ProductImageUploadBridge> productImageUpdateBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new ProductImageReferenceHandler_Factory(productImagesRepositoryProvider, productImageUpdateBridgeProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, loggerFactoryProvider);
  }

  public static ProductImageReferenceHandler newInstance(
      ProductImagesRepository productImagesRepository,
      ProductImageUploadBridge productImageUpdateBridge, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, Logger.Factory loggerFactory) {
    return new ProductImageReferenceHandler(productImagesRepository, productImageUpdateBridge, subscribeOnScheduler, observeOnScheduler, loggerFactory);
  }
}
