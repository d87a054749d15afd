/*
 * Creates ProductDetailsVisibilityViewModel from five injected dependencies: a product repository,
 * a visibility list converter, schedulers, an update-request converter and a logger factory. The
 * Providers captured at construction are each resolved on every get(), and the results are handed
 * positionally to newInstance, so each call returns a fresh ViewModel.
 */
package com.lorroza.android.commerce.viewmodel;

import com.lorroza.android.commerce.product.variants.converters.ProductVisibilityListConverter;
import com.lorroza.android.commerce.schedulers.SchedulerProvider;
import com.lorroza.android.products.api.converter.ProductUpdateRequestConverter;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsVisibilityViewModel_Factory implements Factory<ProductDetailsVisibilityViewModel> {
  /**
   * Held as Providers so that resolution waits until get() instead of happening when the factory
   * is built.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductVisibilityListConverter> productVisibilityListConverterProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ProductUpdateRequestConverter> productUpdateRequestConverterProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  /**
   * Assigns each Provider to its field without validation.
   */
  public ProductDetailsVisibilityViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductVisibilityListConverter> productVisibilityListConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductUpdateRequestConverter> productUpdateRequestConverterProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.productVisibilityListConverterProvider = productVisibilityListConverterProvider;
    this.schedulerProvider = schedulerProvider;
    this.productUpdateRequestConverterProvider = productUpdateRequestConverterProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ProductDetailsVisibilityViewModel get() {
    // Arguments resolve left to right, so the repository Provider runs first and the logger
    // factory last. If one Provider throws, the later ones are not called and no ViewModel is
    // built.
    return newInstance(productRepositoryProvider.get(), productVisibilityListConverterProvider.get(), schedulerProvider.get(), productUpdateRequestConverterProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Same as calling the constructor; it is static, so callers need no instance to obtain a
   * factory.
   */
  public static ProductDetailsVisibilityViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductVisibilityListConverter> productVisibilityListConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductUpdateRequestConverter> productUpdateRequestConverterProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new ProductDetailsVisibilityViewModel_Factory(productRepositoryProvider, productVisibilityListConverterProvider, schedulerProvider, productUpdateRequestConverterProvider, loggerFactoryProvider);
  }

  /**
   * Direct construction path that takes already resolved values; the parameter order mirrors the
   * ViewModel constructor exactly.
   */
  public static ProductDetailsVisibilityViewModel newInstance(ProductRepository productRepository,
      ProductVisibilityListConverter productVisibilityListConverter,
      SchedulerProvider schedulerProvider,
      ProductUpdateRequestConverter productUpdateRequestConverter, Logger.Factory loggerFactory) {
    return new ProductDetailsVisibilityViewModel(productRepository, productVisibilityListConverter, schedulerProvider, productUpdateRequestConverter, loggerFactory);
  }
}
