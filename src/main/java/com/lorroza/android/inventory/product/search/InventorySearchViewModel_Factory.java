/*
 * Builds InventorySearchViewModel instances for Dagger from six stored Providers. Each get() asks
 * every Provider for one value and passes the six results, in constructor order, to newInstance,
 * which calls the view model's constructor, so every get() returns a new view model. create is a
 * static way to build the factory. newInstance is a static way to build the view model when the
 * dependencies are already in hand.
 */
package com.lorroza.android.inventory.product.search;

import com.lorroza.android.authstore.PreferenceAccessor;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.inventory.product.InventoryListConverter;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventorySearchViewModel_Factory implements Factory<InventorySearchViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<InventoryListConverter> inventoryListConverterProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CommerceProductEventLogger> productEventLoggerProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  /**
   * Only stores the Providers without calling them, so no dependency is resolved until get() runs.
   */
  public InventorySearchViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<InventoryListConverter> inventoryListConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CommerceProductEventLogger> productEventLoggerProvider,
      Provider<PreferenceAccessor> prefsProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.inventoryListConverterProvider = inventoryListConverterProvider;
    this.schedulerProvider = schedulerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.prefsProvider = prefsProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public InventorySearchViewModel get() {
    // Providers are read left to right. If one throws, the view model is never built, and no null
    // check is made on the values passed along.
    return newInstance(productRepositoryProvider.get(), inventoryListConverterProvider.get(), schedulerProvider.get(), productEventLoggerProvider.get(), prefsProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * A static alternative to the constructor with the same argument order; it caches nothing, so
   * each call returns a new factory.
   */
  public static InventorySearchViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<InventoryListConverter> inventoryListConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CommerceProductEventLogger> productEventLoggerProvider,
      Provider<PreferenceAccessor> prefsProvider, Provider<Logger.Factory> loggerFactoryProvider) {
    return new InventorySearchViewModel_Factory(productRepositoryProvider, inventoryListConverterProvider, schedulerProvider, productEventLoggerProvider, prefsProvider, loggerFactoryProvider);
  }

  /**
   * Skips the Providers entirely. The argument order must match InventorySearchViewModel's
   * constructor, which it calls directly.
   */
  public static InventorySearchViewModel newInstance(ProductRepository productRepository,
      InventoryListConverter inventoryListConverter, SchedulerProvider schedulerProvider,
      CommerceProductEventLogger productEventLogger, PreferenceAccessor prefs,
      Logger.Factory loggerFactory) {
    return new InventorySearchViewModel(productRepository, inventoryListConverter, schedulerProvider, productEventLogger, prefs, loggerFactory);
  }
}
