/*
 * Builds ProductListViewModel from a repository, a list converter, schedulers and a logger
 * factory. Each get() resolves all four Providers in declaration order and passes the values to
 * newInstance, so nothing is cached and every call gives a new ViewModel.
 */
package com.lorroza.android.commerce.viewmodel;

import com.lorroza.android.commerce.product.ProductListConverter;
import com.lorroza.android.commerce.schedulers.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListViewModel_Factory implements Factory<ProductListViewModel> {
  /**
   * Stored as Providers so that values are fetched on each get() call rather than fixed when the
   * factory is constructed.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductListConverter> productListConverterProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public ProductListViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductListConverter> productListConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.productListConverterProvider = productListConverterProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ProductListViewModel get() {
    // If any Provider throws, the Providers to its right are never asked and no ViewModel results.
    return newInstance(productRepositoryProvider.get(), productListConverterProvider.get(), schedulerProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, with no extra checks.
   */
  public static ProductListViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductListConverter> productListConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new ProductListViewModel_Factory(productRepositoryProvider, productListConverterProvider, schedulerProvider, loggerFactoryProvider);
  }

  /**
   * Usable without Providers when the four dependencies are already at hand; the argument order
   * here must match ProductListViewModel's constructor.
   */
  public static ProductListViewModel newInstance(ProductRepository productRepository,
      ProductListConverter productListConverter, SchedulerProvider schedulerProvider,
      Logger.Factory loggerFactory) {
    return new ProductListViewModel(productRepository, productListConverter, schedulerProvider, loggerFactory);
  }
}
