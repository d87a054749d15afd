/*
 * Produces TrafficSourcesCardPresenter instances. get() turns four providers into constructor
 * arguments and then applies the time formatter through the base presenter's member injector. That
 * two-step order means code in the presenter's constructor sees no formatter yet. The static
 * create mirrors the constructor. The static newInstance skips providers and field injection
 * entirely, so callers using it must set the formatter themselves.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.TrafficSourcesCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficSourcesCardPresenter_Factory
    implements Factory<TrafficSourcesCardPresenter> {
  /**
   * The providers are kept as passed in. Nothing is resolved until get(), and a null provider
   * fails only at that point.
   */
  private final Provider<TrafficSourcesRepositoryRelay> dataRelayProvider;

  private final Provider<TrafficSourcesCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public TrafficSourcesCardPresenter_Factory(
      Provider<TrafficSourcesRepositoryRelay> dataRelayProvider,
      Provider<TrafficSourcesCardConverter> converterProvider,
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
  public TrafficSourcesCardPresenter get() {
    // Arguments are evaluated left to right, so the relay provider is asked first and the event
    // logger last. Each call yields a newly constructed presenter.
    TrafficSourcesCardPresenter instance = newInstance(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), productEventLoggerProvider.get());
    // The field step comes after construction, and the formatter provider is queried once per
    // get().
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static TrafficSourcesCardPresenter_Factory create(
      Provider<TrafficSourcesRepositoryRelay> dataRelayProvider,
      Provider<TrafficSourcesCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new TrafficSourcesCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  public static TrafficSourcesCardPresenter newInstance(TrafficSourcesRepositoryRelay dataRelay, TrafficSourcesCardConverter converter, Router router, ProductEventLogger productEventLogger) {
    return new TrafficSourcesCardPresenter(dataRelay, converter, router, productEventLogger);
  }
}
