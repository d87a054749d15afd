/*
 * Builds GoogleSearchDetailsPresenter objects from six providers. get() resolves five of them (the
 * relay, converter, MetricHelper, Router and ProductEventLogger) and hands them to the constructor
 * through newInstance. The sixth, the TimeFormatter, is set afterwards through
 * BaseDataPresenter_MembersInjector because it is not a constructor argument. create and the
 * constructor only capture providers, so no dependency is obtained before get().
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.GoogleSearchDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchDetailsPresenter_Factory implements Factory<GoogleSearchDetailsPresenter> {
  private final Provider<GoogleSearchRepositoryRelay> dataRelayProvider;
  private final Provider<GoogleSearchDetailsConverter> converterProvider;
  private final Provider<MetricHelper> metricHelperProvider;
  private final Provider<Router> routerProvider;
  private final Provider<ProductEventLogger> productEventLoggerProvider;
  /**
   * Held apart from the other five because it is injected after construction rather than passed
   * in.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public GoogleSearchDetailsPresenter_Factory(
      Provider<GoogleSearchRepositoryRelay> dataRelayProvider,
      Provider<GoogleSearchDetailsConverter> converterProvider,
      Provider<MetricHelper> metricHelperProvider, Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    // Stores providers without calling them; a null one fails only at get().
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.routerProvider = routerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public GoogleSearchDetailsPresenter get() {
    // Each get() call asks every provider again and returns a new presenter.
    GoogleSearchDetailsPresenter instance = newInstance(dataRelayProvider.get(),
        converterProvider.get(), metricHelperProvider.get(), routerProvider.get(),
        productEventLoggerProvider.get());
    // Must run after newInstance since it needs the finished object to set the formatter on.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor, offered as a static entry point.
   */
  public static GoogleSearchDetailsPresenter_Factory create(
      Provider<GoogleSearchRepositoryRelay> dataRelayProvider,
      Provider<GoogleSearchDetailsConverter> converterProvider,
      Provider<MetricHelper> metricHelperProvider, Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new GoogleSearchDetailsPresenter_Factory(dataRelayProvider, converterProvider, metricHelperProvider, routerProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Skips the formatter step, so a presenter made here has no TimeFormatter until something
   * injects one.
   */
  public static GoogleSearchDetailsPresenter newInstance(
      GoogleSearchRepositoryRelay dataRelay, GoogleSearchDetailsConverter converter,
      MetricHelper metricHelper, Router router, ProductEventLogger productEventLogger) {
    return new GoogleSearchDetailsPresenter(dataRelay, converter, metricHelper, router, productEventLogger);
  }
}
