/*
 * Builds SubscribersDetailsPresenter objects for Dagger in two steps. get() takes one value from
 * each of six providers and passes them to the presenter's constructor through newInstance. It
 * then takes a TimeFormatter from a seventh provider and hands it to the new presenter through
 * BaseDataPresenter_MembersInjector. The providers sit in final fields that are set once by the
 * constructor or by create, and calls share no other state.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.SubscribersRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.SubscribersDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each call to get() builds and wires a new presenter, because the factory keeps no presenter of
 * its own; whether the dependencies are shared depends on the providers it was given.
 */
@SuppressWarnings("all")
public final class SubscribersDetailsPresenter_Factory implements Factory<SubscribersDetailsPresenter> {
  private final Provider<SubscribersRepositoryRelay> dataRelayProvider;

  private final Provider<SubscribersDetailsConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GranularityHelper> granularityHelperProvider;

  private final Provider<ComparisonHelper> comparisonHelperProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Held apart from the constructor arguments because the formatter is supplied only after the
   * presenter has been built.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  /**
   * Each provider has a distinct type, so if this constructor, create and newInstance fall out of
   * order the code fails to compile instead of swapping dependencies.
   */
  public SubscribersDetailsPresenter_Factory(
      Provider<SubscribersRepositoryRelay> dataRelayProvider,
      Provider<SubscribersDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.granularityHelperProvider = granularityHelperProvider;
    this.comparisonHelperProvider = comparisonHelperProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  /**
   * Asks each provider once per call, in argument order: relay, converter, router, granularity
   * helper, comparison helper and event logger, then the formatter. If a provider throws, no
   * presenter is returned.
   */
  @Override
  public SubscribersDetailsPresenter get() {
    SubscribersDetailsPresenter instance =
        newInstance(
            dataRelayProvider.get(),
            converterProvider.get(),
            routerProvider.get(),
            granularityHelperProvider.get(),
            comparisonHelperProvider.get(),
            productEventLoggerProvider.get());
    // Runs only after the constructor returns, so any code in the presenter's constructor runs
    // before the formatter is supplied.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(
        instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the public constructor and takes the providers in the
   * same order.
   */
  public static SubscribersDetailsPresenter_Factory create(
      Provider<SubscribersRepositoryRelay> dataRelayProvider,
      Provider<SubscribersDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new SubscribersDetailsPresenter_Factory(
        dataRelayProvider,
        converterProvider,
        routerProvider,
        granularityHelperProvider,
        comparisonHelperProvider,
        productEventLoggerProvider,
        timeFormatterProvider);
  }

  /**
   * Builds the presenter from ready values and skips the formatter step. A caller who uses this
   * directly must supply the formatter separately, for example through
   * SubscribersDetailsPresenter_MembersInjector.
   */
  public static SubscribersDetailsPresenter newInstance(
      SubscribersRepositoryRelay dataRelay,
      SubscribersDetailsConverter converter,
      Router router,
      GranularityHelper granularityHelper,
      ComparisonHelper comparisonHelper,
      ProductEventLogger productEventLogger) {
    return new SubscribersDetailsPresenter(
        dataRelay,
        converter,
        router,
        granularityHelper,
        comparisonHelper,
        productEventLogger);
  }
}
