/*
 * Creates DiscountListViewModel instances for Dagger from nine providers covering discount data,
 * site configuration, list building, schedulers, authentication, preferences, a refresh relay and
 * logging. The providers are captured once through create or the constructor. Each get call then
 * resolves all nine and passes them to newInstance, which calls the view model's constructor.
 * Nothing is cached here, so every get builds a new view model, and any sharing of its
 * dependencies comes from how their bindings are scoped.
 */
package com.lorroza.android.commerce.mvvm.discount;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.business.discount.DiscountsRepository;
import com.lorroza.android.commerce.business.discount.RefreshDiscountsRelay;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger;
import com.lorroza.mobile.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountListViewModel_Factory implements Factory<DiscountListViewModel> {
  /**
   * Each field keeps a provider rather than an instance, so dependencies are looked up only when a
   * view model is built, not when the factory is made.
   */
  private final Provider<DiscountsRepository> discountsRepositoryProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<DiscountListFactory> discountListFactoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  private final Provider<RefreshDiscountsRelay> refreshDiscountsRelayProvider;

  private final Provider<CommerceProductEventLogger> productEventLoggerProvider;

  private final Provider<Logger.Factory> loggerFactoryProvider;

  public DiscountListViewModel_Factory(Provider<DiscountsRepository> discountsRepositoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<DiscountListFactory> discountListFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<RefreshDiscountsRelay> refreshDiscountsRelayProvider,
      Provider<CommerceProductEventLogger> productEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    this.discountsRepositoryProvider = discountsRepositoryProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.discountListFactoryProvider = discountListFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.authStoreProvider = authStoreProvider;
    this.prefsProvider = prefsProvider;
    this.refreshDiscountsRelayProvider = refreshDiscountsRelayProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public DiscountListViewModel get() {
    // Resolves all nine providers on every call, in the order newInstance expects. Each parameter
    // has a distinct type, so a misordered argument fails to compile rather than mixing
    // dependencies up.
    return newInstance(discountsRepositoryProvider.get(), siteConfigRepositoryProvider.get(), discountListFactoryProvider.get(), schedulerProvider.get(), authStoreProvider.get(), prefsProvider.get(), refreshDiscountsRelayProvider.get(), productEventLoggerProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the shared holder used by factories that take no
   * dependencies.
   */
  public static DiscountListViewModel_Factory create(
      Provider<DiscountsRepository> discountsRepositoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<DiscountListFactory> discountListFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthStore> authStoreProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<RefreshDiscountsRelay> refreshDiscountsRelayProvider,
      Provider<CommerceProductEventLogger> productEventLoggerProvider,
      Provider<Logger.Factory> loggerFactoryProvider) {
    return new DiscountListViewModel_Factory(discountsRepositoryProvider, siteConfigRepositoryProvider, discountListFactoryProvider, schedulerProvider, authStoreProvider, prefsProvider, refreshDiscountsRelayProvider, productEventLoggerProvider, loggerFactoryProvider);
  }

  /**
   * Builds a view model directly from ready instances, bypassing the providers. get goes through
   * it so construction lives in one place.
   */
  public static DiscountListViewModel newInstance(DiscountsRepository discountsRepository,
      SiteConfigRepository siteConfigRepository, DiscountListFactory discountListFactory,
      SchedulerProvider schedulerProvider, AuthStore authStore, PreferenceAccessor prefs,
      RefreshDiscountsRelay refreshDiscountsRelay,
      CommerceProductEventLogger productEventLogger, Logger.Factory loggerFactory) {
    return new DiscountListViewModel(discountsRepository, siteConfigRepository, discountListFactory, schedulerProvider, authStore, prefs, refreshDiscountsRelay, productEventLogger, loggerFactory);
  }
}
