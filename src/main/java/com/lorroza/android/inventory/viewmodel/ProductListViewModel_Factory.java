/*
 * Creates ProductListViewModel objects for the Dagger graph from six providers: a product
 * repository, a list converter, a scheduler provider, a site configuration repository, an
 * operational event logger and a logger factory. create wraps the providers in a new factory. get
 * resolves each provider and passes the values to newInstance, which calls the view model
 * constructor. The Hilt view model map in ProductListViewModel_HiltModules binds a
 * ProductListViewModel, and this factory builds that type.
 */
package com.lorroza.android.inventory.viewmodel;

import com.lorroza.android.inventory.product.ProductListConverter;
import com.lorroza.android.inventory.schedulers.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListViewModel_Factory implements Factory<ProductListViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductListConverter> productListConverterProvider;

  /**
   * This field is a Provider of SchedulerProvider. get calls it once per view model to obtain the
   * SchedulerProvider instance itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public ProductListViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductListConverter> productListConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.productListConverterProvider = productListConverterProvider;
    this.schedulerProvider = schedulerProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ProductListViewModel get() {
    // No instance is kept here, so each call builds a new view model with freshly resolved
    // dependencies, taken in constructor order.
    return newInstance(
        productRepositoryProvider.get(),
        productListConverterProvider.get(),
        schedulerProvider.get(),
        siteConfigRepositoryProvider.get(),
        opEventLoggerProvider.get(),
        loggerFactoryProvider.get());
  }

  public static ProductListViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductListConverter> productListConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new ProductListViewModel_Factory(
        productRepositoryProvider,
        productListConverterProvider,
        schedulerProvider,
        siteConfigRepositoryProvider,
        opEventLoggerProvider,
        loggerFactoryProvider);
  }

  /**
   * Static constructor path that takes already resolved dependencies in the same order as the view
   * model constructor, for callers that hold the values rather than providers.
   */
  public static ProductListViewModel newInstance(
      ProductRepository productRepository,
      ProductListConverter productListConverter,
      SchedulerProvider schedulerProvider,
      SiteConfigRepository siteConfigRepository,
      OpEventLogger opEventLogger,
      Logger.Factory loggerFactory) {
    return new ProductListViewModel(
        productRepository,
        productListConverter,
        schedulerProvider,
        siteConfigRepository,
        opEventLogger,
        loggerFactory);
  }
}
