/*
 * Builds TrafficOverviewDetailsPresenter objects for Dagger. It needs the most inputs of the
 * factories here: eleven constructor dependencies, plus a TimeFormatter that is supplied after
 * construction. get() takes one value from each provider, passes the first eleven to the
 * constructor through newInstance, then gives the formatter to the new presenter through
 * BaseDataPresenter_MembersInjector. The twelve providers are final fields set once by the
 * constructor or by create, and calls share no other state.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.repository.SitesRepository;
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewDetailsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.TrafficOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;
import com.lorroza.android.analytics.ui.util.TimeFormatter;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new, fully wired presenter on each get() call; the factory holds no presenter.
 */
@SuppressWarnings("all")
public final class TrafficOverviewDetailsPresenter_Factory implements Factory<TrafficOverviewDetailsPresenter> {
  private final Provider<TrafficOverviewDetailsRepositoryRelay> dataRelayProvider;

  private final Provider<TrafficOverviewDetailsConverter> converterProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GranularityHelper> granularityHelperProvider;

  private final Provider<ComparisonHelper> comparisonHelperProvider;

  /**
   * Params, TimeHelper, SitesRepository and AuthStore reach the presenter only through these
   * providers. This factory does not link them to the relay or the converter.
   */
  private final Provider<Params> paramsProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * The only provider not passed to the presenter's constructor; it is used after construction in
   * get().
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  /**
   * All twelve provider types are distinct, so if this constructor, create and newInstance fall
   * out of order, compilation fails instead of handing the presenter the wrong dependency.
   */
  public TrafficOverviewDetailsPresenter_Factory(
      Provider<TrafficOverviewDetailsRepositoryRelay> dataRelayProvider,
      Provider<TrafficOverviewDetailsConverter> converterProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<Router> routerProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider,
      Provider<Params> paramsProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.routerProvider = routerProvider;
    this.granularityHelperProvider = granularityHelperProvider;
    this.comparisonHelperProvider = comparisonHelperProvider;
    this.paramsProvider = paramsProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  /**
   * Makes twelve provider calls per presenter, in the order the constructor arguments are listed
   * and ending with the formatter. If one throws, the presenter already built is dropped and never
   * receives its formatter.
   */
  @Override
  public TrafficOverviewDetailsPresenter get() {
    TrafficOverviewDetailsPresenter instance =
        newInstance(
            dataRelayProvider.get(),
            converterProvider.get(),
            metricHelperProvider.get(),
            routerProvider.get(),
            granularityHelperProvider.get(),
            comparisonHelperProvider.get(),
            paramsProvider.get(),
            timeHelperProvider.get(),
            sitesRepositoryProvider.get(),
            authStoreProvider.get(),
            productEventLoggerProvider.get());
    // Comes after construction, so the presenter's constructor cannot rely on the formatter.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(
        instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, with the same argument order.
   */
  public static TrafficOverviewDetailsPresenter_Factory create(
      Provider<TrafficOverviewDetailsRepositoryRelay> dataRelayProvider,
      Provider<TrafficOverviewDetailsConverter> converterProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<Router> routerProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider,
      Provider<Params> paramsProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new TrafficOverviewDetailsPresenter_Factory(
        dataRelayProvider,
        converterProvider,
        metricHelperProvider,
        routerProvider,
        granularityHelperProvider,
        comparisonHelperProvider,
        paramsProvider,
        timeHelperProvider,
        sitesRepositoryProvider,
        authStoreProvider,
        productEventLoggerProvider,
        timeFormatterProvider);
  }

  /**
   * Builds the presenter from eleven ready values without the formatter step. A direct caller must
   * then supply the formatter, for example with TrafficOverviewDetailsPresenter_MembersInjector.
   */
  public static TrafficOverviewDetailsPresenter newInstance(
      TrafficOverviewDetailsRepositoryRelay dataRelay,
      TrafficOverviewDetailsConverter converter,
      MetricHelper metricHelper,
      Router router,
      GranularityHelper granularityHelper,
      ComparisonHelper comparisonHelper,
      Params params,
      TimeHelper timeHelper,
      SitesRepository sitesRepository,
      AuthStore authStore,
      ProductEventLogger productEventLogger) {
    return new TrafficOverviewDetailsPresenter(
        dataRelay,
        converter,
        metricHelper,
        router,
        granularityHelper,
        comparisonHelper,
        params,
        timeHelper,
        sitesRepository,
        authStore,
        productEventLogger);
  }
}
