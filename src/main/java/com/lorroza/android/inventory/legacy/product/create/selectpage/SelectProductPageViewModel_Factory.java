/*
 * Builds SelectProductPageViewModel for Dagger from four injected dependencies. The component gets
 * this factory through create, passing one Provider for each constructor argument. Each get call
 * asks every provider for a value and hands the results to newInstance, which calls the
 * constructor. Nothing is cached here, so each get returns a new view model.
 */
package com.lorroza.android.inventory.legacy.product.create.selectpage;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectProductPageViewModel_Factory implements Factory<SelectProductPageViewModel> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public SelectProductPageViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.commerceProductEventLoggerProvider = commerceProductEventLoggerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public SelectProductPageViewModel get() {
    // Providers are resolved on each call rather than in the constructor, so whether a dependency
    // is shared or fresh depends on that provider's own binding.
    return newInstance(schedulerProvider.get(), productRepositoryProvider.get(), commerceProductEventLoggerProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get.
   */
  public static SelectProductPageViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new SelectProductPageViewModel_Factory(schedulerProvider, productRepositoryProvider, commerceProductEventLoggerProvider, loggerFactoryProvider);
  }

  /**
   * Arguments go to the constructor in this order: scheduler provider, repository, event logger,
   * logger factory.
   */
  public static SelectProductPageViewModel newInstance(SchedulerProvider schedulerProvider,
      ProductRepository productRepository,
      CommerceProductEventLogger commerceProductEventLogger, Logger.Factory loggerFactory) {
    return new SelectProductPageViewModel(schedulerProvider, productRepository, commerceProductEventLogger, loggerFactory);
  }
}
