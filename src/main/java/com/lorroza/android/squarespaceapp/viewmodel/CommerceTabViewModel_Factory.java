/*
 * Builds CommerceTabViewModel objects for Dagger from six providers: scheduling, two event
 * loggers, products, tab routing and settings. get() resolves every provider on each call and
 * passes the results to newInstance, which calls the constructor directly. create is the static
 * way to build the factory from the providers. The parameter order must match the view model's
 * constructor, because all three entry points pass arguments by position.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commerce.tracking.ProductEventLogger;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.squarespaceapp.ui.router.CommerceTabRouter;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceTabViewModel_Factory implements Factory<CommerceTabViewModel> {
  /**
   * Provider of a SchedulerProvider from the commons rx scheduler package, so get() returns the
   * scheduler source, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Two separate logger types are injected, CommerceProductEventLogger here and ProductEventLogger
   * below. Mixing them up in argument order would not compile, because the types differ.
   */
  private final Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<CommerceTabRouter> tabRouterProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Keeps the providers without resolving or null-checking them. Failures only surface when get()
   * runs.
   */
  public CommerceTabViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<CommerceTabRouter> tabRouterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.commerceProductEventLoggerProvider = commerceProductEventLoggerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.tabRouterProvider = tabRouterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CommerceTabViewModel get() {
    // Asks each provider once per call, in parameter order. A new view model comes back every
    // time, and its dependencies are shared only if their providers are scoped.
    return newInstance(schedulerProvider.get(), commerceProductEventLoggerProvider.get(), productRepositoryProvider.get(), productEventLoggerProvider.get(), tabRouterProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor with the same six providers.
   */
  public static CommerceTabViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<CommerceProductEventLogger> commerceProductEventLoggerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<CommerceTabRouter> tabRouterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CommerceTabViewModel_Factory(schedulerProvider, commerceProductEventLoggerProvider, productRepositoryProvider, productEventLoggerProvider, tabRouterProvider, settingsRepositoryProvider);
  }

  /**
   * Makes the plain constructor call with resolved dependencies, and needs no provider lookup.
   */
  public static CommerceTabViewModel newInstance(SchedulerProvider schedulerProvider,
      CommerceProductEventLogger commerceProductEventLogger,
      ProductRepository productRepository, ProductEventLogger productEventLogger,
      CommerceTabRouter tabRouter, SettingsRepository settingsRepository) {
    return new CommerceTabViewModel(schedulerProvider, commerceProductEventLogger, productRepository, productEventLogger, tabRouter, settingsRepository);
  }
}
