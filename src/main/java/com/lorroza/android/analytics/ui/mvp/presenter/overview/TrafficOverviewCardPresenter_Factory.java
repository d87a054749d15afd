/*
 * Creates TrafficOverviewCardPresenter objects on demand. get() resolves the data relay,
 * converter, router and event logger providers into constructor arguments. Afterwards it assigns
 * the time formatter through the base presenter's member injector, so that field is still unset
 * while the constructor body runs. create wraps five providers in a factory, and newInstance
 * builds a presenter from already resolved values and leaves the formatter for the caller to
 * supply.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewCardRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.TrafficOverviewCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewCardPresenter_Factory
    implements Factory<TrafficOverviewCardPresenter> {
  /**
   * Each of these fields is read only in get(). The constructor does no null checks, so a missing
   * provider is noticed only when a presenter is first requested.
   */
  private final Provider<TrafficOverviewCardRepositoryRelay> dataRelayProvider;

  private final Provider<TrafficOverviewCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public TrafficOverviewCardPresenter_Factory(
      Provider<TrafficOverviewCardRepositoryRelay> dataRelayProvider,
      Provider<TrafficOverviewCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public TrafficOverviewCardPresenter get() {
    // The four providers are queried in argument order, one call each, and newInstance always
    // creates a new presenter instead of reusing a previous one.
    TrafficOverviewCardPresenter instance = newInstance(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), productEventLoggerProvider.get());
    // This runs after construction because the formatter is a member of the base presenter rather
    // than a constructor parameter.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static TrafficOverviewCardPresenter_Factory create(
      Provider<TrafficOverviewCardRepositoryRelay> dataRelayProvider,
      Provider<TrafficOverviewCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new TrafficOverviewCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  public static TrafficOverviewCardPresenter newInstance(TrafficOverviewCardRepositoryRelay dataRelay, TrafficOverviewCardConverter converter, Router router, ProductEventLogger productEventLogger) {
    return new TrafficOverviewCardPresenter(dataRelay, converter, router, productEventLogger);
  }
}
