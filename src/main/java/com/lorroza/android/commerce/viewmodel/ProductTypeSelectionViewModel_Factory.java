/*
 * Constructs ProductTypeSelectionViewModel from a product repository, schedulers, an auth store
 * and a product event logger. get() pulls one value from each Provider and forwards the values to
 * newInstance, which yields a new ViewModel on every call.
 */
package com.lorroza.android.commerce.viewmodel;

import com.lorroza.android.auth.AuthStore;
import com.lorroza.android.commerce.schedulers.SchedulerProvider;
import com.lorroza.android.inventory.tracking.ProductEventLogger;
import com.lorroza.android.products.repo.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductTypeSelectionViewModel_Factory implements Factory<ProductTypeSelectionViewModel> {
  /**
   * Each Provider is consulted on every get(), so an unscoped binding gives each new ViewModel its
   * own instance.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Stores the four Providers unchanged; none is called until get().
   */
  public ProductTypeSelectionViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.authStoreProvider = authStoreProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  @Override
  public ProductTypeSelectionViewModel get() {
    // Resolution order is repository, schedulers, auth store, then event logger, matching the
    // constructor's parameter order.
    return newInstance(productRepositoryProvider.get(), schedulerProvider.get(), authStoreProvider.get(), productEventLoggerProvider.get());
  }

  /**
   * Static form of the constructor.
   */
  public static ProductTypeSelectionViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new ProductTypeSelectionViewModel_Factory(productRepositoryProvider, schedulerProvider, authStoreProvider, productEventLoggerProvider);
  }

  /**
   * Builds the ViewModel directly from resolved dependencies; get() delegates here, so there is a
   * single construction site.
   */
  public static ProductTypeSelectionViewModel newInstance(ProductRepository productRepository,
      SchedulerProvider schedulerProvider, AuthStore authStore,
      ProductEventLogger productEventLogger) {
    return new ProductTypeSelectionViewModel(productRepository, schedulerProvider, authStore, productEventLogger);
  }
}
