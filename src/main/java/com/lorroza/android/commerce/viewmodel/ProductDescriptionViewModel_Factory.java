/*
 * Builds ProductDescriptionViewModel instances from a product repository, a scheduler provider and
 * a logger factory. The constructor and create only keep the three providers. get asks each
 * provider for a value in constructor order and passes the results to newInstance, which callers
 * can also use with values they already hold.
 */
package com.lorroza.android.commerce.viewmodel;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDescriptionViewModel_Factory implements Factory<ProductDescriptionViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public ProductDescriptionViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ProductDescriptionViewModel get() {
    // A new view model is created on every call, and each one receives whatever the three
    // providers return at that moment.
    return newInstance(productRepositoryProvider.get(), schedulerProvider.get(), loggerFactoryProvider.get());
  }

  public static ProductDescriptionViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new ProductDescriptionViewModel_Factory(productRepositoryProvider, schedulerProvider, loggerFactoryProvider);
  }

  public static ProductDescriptionViewModel newInstance(ProductRepository productRepository,
      SchedulerProvider schedulerProvider, Logger.Factory loggerFactoryProvider) {
    return new ProductDescriptionViewModel(productRepository, schedulerProvider, loggerFactoryProvider);
  }
}
