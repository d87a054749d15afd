/*
 * Creates SubscribersCardPresenter objects for Dagger: the subscribers relay, card converter,
 * router and event logger are constructor arguments, and the time formatter is injected afterwards
 * by the base presenter's members injector. The providers stay untouched until get(), and each
 * get() call reads all five and returns a newly constructed presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.SubscribersRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.SubscribersCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribersCardPresenter_Factory implements Factory<SubscribersCardPresenter> {
  private final Provider<SubscribersRepositoryRelay> dataRelayProvider;

  private final Provider<SubscribersCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Used only in the injection step after construction, since the constructor takes no time
   * formatter.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public SubscribersCardPresenter_Factory(
      Provider<SubscribersRepositoryRelay> dataRelayProvider,
      Provider<SubscribersCardConverter> converterProvider,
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
  public SubscribersCardPresenter get() {
    // Providers are read in constructor order: relay, converter, router, logger.
    SubscribersCardPresenter instance = newInstance(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), productEventLoggerProvider.get());
    // Has to follow construction because it needs the instance; without it the returned presenter
    // would lack its time formatter.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static SubscribersCardPresenter_Factory create(
      Provider<SubscribersRepositoryRelay> dataRelayProvider,
      Provider<SubscribersCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new SubscribersCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Constructs only, leaving out the time formatter injection that get() adds; callers using this
   * directly have to inject the formatter themselves.
   */
  public static SubscribersCardPresenter newInstance(
      SubscribersRepositoryRelay dataRelay,
      SubscribersCardConverter converter,
      Router router,
      ProductEventLogger productEventLogger) {
    return new SubscribersCardPresenter(dataRelay, converter, router, productEventLogger);
  }
}
