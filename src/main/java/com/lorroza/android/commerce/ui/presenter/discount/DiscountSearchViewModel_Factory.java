/*
 * Creates DiscountSearchViewModel instances for dependency injection from eight providers, one per
 * constructor argument. get resolves each provider at call time and passes the results to
 * newInstance, which constructs the view model with new, so repeated get calls produce separate
 * view models. Unlike the two presenter factories, threading arrives as a single SchedulerProvider
 * rather than two Scheduler values. A Logger.Factory is passed through as it is.
 */
package com.lorroza.android.commerce.ui.presenter.discount;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.business.discount.DiscountsRepository;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.mvvm.discount.DiscountListFactory;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Only stores final provider references; it holds no view model and caches nothing between get
 * calls.
 */
public final class DiscountSearchViewModel_Factory implements Factory<DiscountSearchViewModel> {
  private final Provider<DiscountsRepository> discountsRepositoryProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<DiscountListFactory> discountListFactoryProvider;

  /**
   * Holds a Provider of SchedulerProvider, so get yields the SchedulerProvider object itself
   * rather than a Scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  private final Provider<CommerceProductEventLogger> productEventLoggerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public DiscountSearchViewModel_Factory(Provider<DiscountsRepository> discountsRepositoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<DiscountListFactory> discountListFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<CommerceProductEventLogger> productEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.discountsRepositoryProvider = discountsRepositoryProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.discountListFactoryProvider = discountListFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.authStoreProvider = authStoreProvider;
    this.prefsProvider = prefsProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public DiscountSearchViewModel get() {
    // Every provider is called once per get, in the view model's parameter order. If any provider
    // throws, no view model is created.
    return newInstance(discountsRepositoryProvider.get(), siteConfigRepositoryProvider.get(), discountListFactoryProvider.get(), schedulerProvider.get(), authStoreProvider.get(), prefsProvider.get(), productEventLoggerProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Returns a new factory each time and resolves nothing; it matches the constructor argument for
   * argument.
   */
  public static DiscountSearchViewModel_Factory create(
      Provider<DiscountsRepository> discountsRepositoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<DiscountListFactory> discountListFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<CommerceProductEventLogger> productEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new DiscountSearchViewModel_Factory(discountsRepositoryProvider, siteConfigRepositoryProvider, discountListFactoryProvider, schedulerProvider, authStoreProvider, prefsProvider, productEventLoggerProvider, loggerFactoryProvider);
  }

  /**
   * Lets callers that already have the dependencies create the view model directly, forwarding the
   * eight values in unchanged order.
   */
  public static DiscountSearchViewModel newInstance(DiscountsRepository discountsRepository,
      SiteConfigRepository siteConfigRepository, DiscountListFactory discountListFactory,
      SchedulerProvider schedulerProvider, AuthStore authStore, PreferenceAccessor prefs,
      CommerceProductEventLogger productEventLogger, Logger.Factory loggerFactory) {
    return new DiscountSearchViewModel(discountsRepository, siteConfigRepository, discountListFactory, schedulerProvider, authStore, prefs, productEventLogger, loggerFactory);
  }
}
