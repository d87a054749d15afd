/*
 * Dagger factory for StoreProductListViewModel, which needs six collaborators. Among them are a
 * product repository, a site configuration repository and two loggers. The constructor and create
 * only store one provider per dependency. get resolves all six when called and passes them to
 * newInstance, so each call produces a new view model.
 */
package com.lorroza.android.inventory.viewmodel;

import com.lorroza.android.inventory.product.StoreProductListConverter;
import com.lorroza.android.inventory.schedulers.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreProductListViewModel_Factory implements Factory<StoreProductListViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<StoreProductListConverter> productListConverterProvider;

  /**
   * This provides the inventory.schedulers SchedulerProvider, a different type from the commons rx
   * one used by InventoryListViewModel_Factory.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  /**
   * Only keeps the providers; no dependency is fetched until get runs.
   */
  public StoreProductListViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<StoreProductListConverter> productListConverterProvider,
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
  public StoreProductListViewModel get() {
    // Each provider is read once per call, and the results are passed by position. A new
    // dependency must be added in the same slot across the fields, the constructor, create, this
    // call and newInstance.
    return newInstance(productRepositoryProvider.get(), productListConverterProvider.get(), schedulerProvider.get(), siteConfigRepositoryProvider.get(), opEventLoggerProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Forwards the six providers to the constructor in the same order.
   */
  public static StoreProductListViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<StoreProductListConverter> productListConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<OpEventLogger> opEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new StoreProductListViewModel_Factory(productRepositoryProvider, productListConverterProvider, schedulerProvider, siteConfigRepositoryProvider, opEventLoggerProvider, loggerFactoryProvider);
  }

  /**
   * Builds the view model from ready objects. The parameter order must follow the
   * StoreProductListViewModel constructor, with the site configuration repository before the two
   * loggers.
   */
  public static StoreProductListViewModel newInstance(ProductRepository productRepository,
      StoreProductListConverter productListConverter, SchedulerProvider schedulerProvider,
      SiteConfigRepository siteConfigRepository, OpEventLogger opEventLogger,
      Logger.Factory loggerFactory) {
    return new StoreProductListViewModel(productRepository, productListConverter, schedulerProvider, siteConfigRepository, opEventLogger, loggerFactory);
  }
}
