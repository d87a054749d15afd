/*
 * Builds PurchaseFunnelDetailsPresenter objects from six providers. get() resolves five of them
 * (the filtered purchase funnel relay, converter, Router, FilteredPurchaseFunnelCache and
 * ProductEventLogger) and hands them to the constructor through newInstance. It then sets the
 * TimeFormatter through BaseDataPresenter_MembersInjector, because the formatter is not a
 * constructor argument and can only be set on the finished object. create and the constructor just
 * store providers, so nothing is resolved before get().
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.ui.conversion.details.PurchaseFunnelDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFunnelDetailsPresenter_Factory implements Factory<PurchaseFunnelDetailsPresenter> {
  private final Provider<FilteredPurchaseFunnelRepositoryRelay> dataRelayProvider;
  private final Provider<PurchaseFunnelDetailsConverter> converterProvider;
  private final Provider<Router> routerProvider;
  /**
   * Supplies the cache handed to the presenter; it is asked once per get() call.
   */
  private final Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider;
  private final Provider<ProductEventLogger> productEventLoggerProvider;
  /**
   * Held apart from the constructor dependencies because it is used only in the injection step
   * after construction.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public PurchaseFunnelDetailsPresenter_Factory(
      Provider<FilteredPurchaseFunnelRepositoryRelay> dataRelayProvider,
      Provider<PurchaseFunnelDetailsConverter> converterProvider, Provider<Router> routerProvider,
      Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    // Providers are stored without being called, so a null or failing one shows up only at get().
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.filteredPurchaseFunnelCacheProvider = filteredPurchaseFunnelCacheProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public PurchaseFunnelDetailsPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in constructor parameter
    // order; each call builds a new presenter.
    PurchaseFunnelDetailsPresenter instance = newInstance(dataRelayProvider.get(),
        converterProvider.get(), routerProvider.get(), filteredPurchaseFunnelCacheProvider.get(),
        productEventLoggerProvider.get());
    // Must follow newInstance; skipping it leaves the formatter declared on the base presenter
    // unset.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Same as the public constructor, as a static entry point.
   */
  public static PurchaseFunnelDetailsPresenter_Factory create(
      Provider<FilteredPurchaseFunnelRepositoryRelay> dataRelayProvider,
      Provider<PurchaseFunnelDetailsConverter> converterProvider, Provider<Router> routerProvider,
      Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new PurchaseFunnelDetailsPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, filteredPurchaseFunnelCacheProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Builds from ready instances and, unlike get(), does not set the TimeFormatter, so a caller
   * must inject it afterwards.
   */
  public static PurchaseFunnelDetailsPresenter newInstance(
      FilteredPurchaseFunnelRepositoryRelay dataRelay,
      PurchaseFunnelDetailsConverter converter, Router router,
      FilteredPurchaseFunnelCache filteredPurchaseFunnelCache,
      ProductEventLogger productEventLogger) {
    return new PurchaseFunnelDetailsPresenter(dataRelay, converter, router, filteredPurchaseFunnelCache, productEventLogger);
  }
}
