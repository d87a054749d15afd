/*
 * Dagger factory for InventoryListViewModel, which depends on eight collaborators, each held
 * behind its own provider. create and the constructor only store the providers. get resolves all
 * eight at call time and hands them to newInstance, which calls the view model constructor. So
 * every get call yields a new view model, built with whatever objects the providers return at that
 * moment.
 */
package com.lorroza.android.inventory.viewmodel;

import com.lorroza.android.authstore.PreferenceAccessor;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.inventory.internal.RefreshProductsRelay;
import com.lorroza.android.inventory.product.InventoryListConverter;
import com.lorroza.android.inventory.ui.renderables.ProductListFactory;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryListViewModel_Factory implements Factory<InventoryListViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<InventoryListConverter> inventoryListConverterProvider;

  /**
   * This provides the commons rx SchedulerProvider, not the inventory.schedulers type used by
   * StoreProductListViewModel_Factory. Unlike the other fields, the field name has no extra
   * Provider suffix.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  private final Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider;

  /**
   * The object from this provider reaches the view model as its prefs argument.
   */
  private final Provider<PreferenceAccessor> prefsProvider;

  private final Provider<ProductListFactory> productListFactoryProvider;

  private final Provider<RefreshProductsRelay> refreshProductsRelayProvider;

  /**
   * The providers are stored, not called, so building this factory resolves no dependency.
   */
  public InventoryListViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<InventoryListConverter> inventoryListConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<ProductListFactory> productListFactoryProvider,
      Provider<RefreshProductsRelay> refreshProductsRelayProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.inventoryListConverterProvider = inventoryListConverterProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.commerceProductEventLoggerProvider = commerceProductEventLoggerProvider;
    this.prefsProvider = prefsProvider;
    this.productListFactoryProvider = productListFactoryProvider;
    this.refreshProductsRelayProvider = refreshProductsRelayProvider;
  }

  @Override
  public InventoryListViewModel get() {
    // Each provider is asked exactly once per call, in field order, and the results line up by
    // position with the newInstance parameters. Adding or removing a dependency means changing the
    // fields, the constructor, create, this call and newInstance together.
    return newInstance(productRepositoryProvider.get(), inventoryListConverterProvider.get(), schedulerProvider.get(), loggerFactoryProvider.get(), commerceProductEventLoggerProvider.get(), prefsProvider.get(), productListFactoryProvider.get(), refreshProductsRelayProvider.get());
  }

  /**
   * Static entry point that forwards the eight providers to the constructor unchanged and in the
   * same order.
   */
  public static InventoryListViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<InventoryListConverter> inventoryListConverterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<ProductListFactory> productListFactoryProvider,
      Provider<RefreshProductsRelay> refreshProductsRelayProvider) {
    return new InventoryListViewModel_Factory(productRepositoryProvider, inventoryListConverterProvider, schedulerProvider, loggerFactoryProvider, commerceProductEventLoggerProvider, prefsProvider, productListFactoryProvider, refreshProductsRelayProvider);
  }

  /**
   * Builds the view model directly from ready objects without touching any provider. The parameter
   * order must match the InventoryListViewModel constructor it calls.
   */
  public static InventoryListViewModel newInstance(ProductRepository productRepository,
      InventoryListConverter inventoryListConverter, SchedulerProvider schedulerProvider,
      Logger.Factory loggerFactory, CommerceProductEventLogger commerceProductEventLogger,
      PreferenceAccessor prefs, ProductListFactory productListFactory,
      RefreshProductsRelay refreshProductsRelay) {
    return new InventoryListViewModel(productRepository, inventoryListConverter, schedulerProvider, loggerFactory, commerceProductEventLogger, prefs, productListFactory, refreshProductsRelay);
  }
}
