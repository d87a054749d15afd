/*
 * Produces ProductVariantsListViewModel from a repository, a variant details converter, schedulers
 * and a logger factory. The four Providers are saved at construction. Each get() resolves them
 * left to right and passes the results to newInstance, which calls the ViewModel constructor, so
 * every call returns a new ViewModel.
 */
package com.lorroza.android.commerce.viewmodel;

import com.lorroza.android.commerce.product.variants.converters.ProductVariantDetailsConverter;
import com.lorroza.android.commerce.schedulers.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductVariantsListViewModel_Factory implements Factory<ProductVariantsListViewModel> {
  /**
   * Providers rather than values, so each dependency is looked up when a ViewModel is made and not
   * when the factory is built.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductVariantDetailsConverter> productVariantDetailsConverterProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public ProductVariantsListViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductVariantDetailsConverter> productVariantDetailsConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.productVariantDetailsConverterProvider = productVariantDetailsConverterProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ProductVariantsListViewModel get() {
    // A failure from any Provider stops the call before the ViewModel exists, and the remaining
    // Providers are not called.
    return newInstance(productRepositoryProvider.get(), productVariantDetailsConverterProvider.get(), schedulerProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Static twin of the constructor; it adds no validation or caching.
   */
  public static ProductVariantsListViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductVariantDetailsConverter> productVariantDetailsConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new ProductVariantsListViewModel_Factory(productRepositoryProvider, productVariantDetailsConverterProvider, schedulerProvider, loggerFactoryProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller holding the values can build the ViewModel
   * without Providers.
   */
  public static ProductVariantsListViewModel newInstance(ProductRepository productRepository,
      ProductVariantDetailsConverter productVariantDetailsConverter,
      SchedulerProvider schedulerProvider, Logger.Factory loggerFactory) {
    return new ProductVariantsListViewModel(productRepository, productVariantDetailsConverter, schedulerProvider, loggerFactory);
  }
}
