/*
 * Builds TopProductsDetailsPresenter objects for Dagger. get() takes a commerce overview relay, a
 * converter, a metric helper, a router and an event logger from their providers and passes them to
 * the constructor through newInstance. It then takes a TimeFormatter from a sixth provider and
 * supplies it through BaseDataPresenter_MembersInjector. All six providers are final fields, set
 * once by the constructor or by create.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.TopProductsDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new, wired presenter on every get() call and keeps nothing between calls apart from the
 * providers.
 */
@SuppressWarnings("all")
public final class TopProductsDetailsPresenter_Factory implements Factory<TopProductsDetailsPresenter> {
  private final Provider<CommerceOverviewRepositoryRelay> dataRelayProvider;

  private final Provider<TopProductsDetailsConverter> converterProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Used only after construction, in get(), and not passed to the presenter's constructor.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public TopProductsDetailsPresenter_Factory(
      Provider<CommerceOverviewRepositoryRelay> dataRelayProvider,
      Provider<TopProductsDetailsConverter> converterProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.routerProvider = routerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  /**
   * Calls each provider once, in this order: relay, converter, metric helper, router, event
   * logger, then the formatter. If any provider throws, no presenter is returned.
   */
  @Override
  public TopProductsDetailsPresenter get() {
    TopProductsDetailsPresenter instance =
        newInstance(
            dataRelayProvider.get(),
            converterProvider.get(),
            metricHelperProvider.get(),
            routerProvider.get(),
            productEventLoggerProvider.get());
    // Placed after newInstance, so the presenter's constructor runs without the formatter.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(
        instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor. Their types all differ, so a mix-up
   * fails to compile.
   */
  public static TopProductsDetailsPresenter_Factory create(
      Provider<CommerceOverviewRepositoryRelay> dataRelayProvider,
      Provider<TopProductsDetailsConverter> converterProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new TopProductsDetailsPresenter_Factory(
        dataRelayProvider,
        converterProvider,
        metricHelperProvider,
        routerProvider,
        productEventLoggerProvider,
        timeFormatterProvider);
  }

  /**
   * Calls the constructor with five ready values and leaves the formatter unset. Callers who
   * bypass get() must inject the formatter themselves, for example through
   * TopProductsDetailsPresenter_MembersInjector.
   */
  public static TopProductsDetailsPresenter newInstance(
      CommerceOverviewRepositoryRelay dataRelay,
      TopProductsDetailsConverter converter,
      MetricHelper metricHelper,
      Router router,
      ProductEventLogger productEventLogger) {
    return new TopProductsDetailsPresenter(
        dataRelay,
        converter,
        metricHelper,
        router,
        productEventLogger);
  }
}
