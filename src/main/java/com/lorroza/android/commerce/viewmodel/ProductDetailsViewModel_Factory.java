/*
 * Builds ProductDetailsViewModel instances from eight injected dependencies. The constructor or
 * create() stores one Provider per dependency. get() asks every Provider for a value and passes
 * the values positionally to newInstance, which calls the ViewModel constructor. Nothing is cached
 * here, so each get() yields a new ViewModel; whether the dependencies themselves are shared
 * depends on how their Providers are scoped.
 */
package com.lorroza.android.commerce.viewmodel;

import com.lorroza.android.commerce.product.ProductDetailsConverter;
import com.lorroza.android.commerce.schedulers.SchedulerProvider;
import com.lorroza.android.inventory.tracking.ProductEventLogger;
import com.lorroza.android.commerce.util.ImageProcessor;
import com.lorroza.android.commerce.util.InternalStorageProvider;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsViewModel_Factory implements Factory<ProductDetailsViewModel> {
  /**
   * Providers are held rather than values, so each dependency is resolved at get() time and not
   * when this factory is built.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductDetailsConverter> productDetailsConverterProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<InternalStorageProvider> storageProvider;

  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  /**
   * Stores the providers without null checks; a null Provider fails only later, when get()
   * dereferences it.
   */
  public ProductDetailsViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductDetailsConverter> productDetailsConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<InternalStorageProvider> storageProvider,
      Provider<ImageProcessor> imageProcessorProvider, Provider<OpEventLogger> opEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.productDetailsConverterProvider = productDetailsConverterProvider;
    this.schedulerProvider = schedulerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.storageProvider = storageProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ProductDetailsViewModel get() {
    // Java evaluates arguments left to right, so the Providers are resolved in constructor order:
    // repository, converter, schedulers, event logger, storage, image processor, op logger, then
    // logger factory. If one throws, the later ones are never called. Because every slot has a
    // distinct type, a misordered argument is a compile error rather than a silent swap.
    return newInstance(productRepositoryProvider.get(), productDetailsConverterProvider.get(), schedulerProvider.get(), productEventLoggerProvider.get(), storageProvider.get(), imageProcessorProvider.get(), opEventLoggerProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it adds no checks or caching.
   */
  public static ProductDetailsViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductDetailsConverter> productDetailsConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<InternalStorageProvider> storageProvider,
      Provider<ImageProcessor> imageProcessorProvider, Provider<OpEventLogger> opEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new ProductDetailsViewModel_Factory(productRepositoryProvider, productDetailsConverterProvider, schedulerProvider, productEventLoggerProvider, storageProvider, imageProcessorProvider, opEventLoggerProvider, loggerFactoryProvider);
  }

  /**
   * Lets a caller that already holds concrete dependencies build the ViewModel without Providers;
   * get() routes through it, so both paths share one constructor call.
   */
  public static ProductDetailsViewModel newInstance(ProductRepository productRepository,
      ProductDetailsConverter productDetailsConverter, SchedulerProvider schedulerProvider,
      ProductEventLogger productEventLogger, InternalStorageProvider storageProvider,
      ImageProcessor imageProcessor, OpEventLogger opEventLogger, Logger.Factory loggerFactory) {
    return new ProductDetailsViewModel(productRepository, productDetailsConverter, schedulerProvider, productEventLogger, storageProvider, imageProcessor, opEventLogger, loggerFactory);
  }
}
