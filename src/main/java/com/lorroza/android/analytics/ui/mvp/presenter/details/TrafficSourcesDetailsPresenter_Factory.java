/*
 * Builds TrafficSourcesDetailsPresenter objects for Dagger. get() takes a relay, a details
 * converter, a router, a traffic sources repository, a metric helper, a Refresher and an event
 * logger from their providers. It passes them to the constructor through newInstance, then
 * supplies a TimeFormatter through BaseDataPresenter_MembersInjector. The eight providers are
 * final fields set once by the constructor or by create.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repository.TrafficSourcesRepository;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.TrafficSourcesDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call produces a new, wired presenter; the factory keeps only its providers.
 */
@SuppressWarnings("all")
public final class TrafficSourcesDetailsPresenter_Factory implements Factory<TrafficSourcesDetailsPresenter> {
  private final Provider<TrafficSourcesRepositoryRelay> dataRelayProvider;

  private final Provider<TrafficSourcesDetailsConverter> detailsConverterProvider;

  private final Provider<Router> routerProvider;

  /**
   * The presenter receives both the relay and the repository for traffic sources as separate
   * arguments. This factory does not connect the two.
   */
  private final Provider<TrafficSourcesRepository> trafficSourcesRepositoryProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  /**
   * The Refresher goes to the presenter as a separate dependency; it is not taken from the relay.
   */
  private final Provider<Refresher> refresherProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Used after construction and kept out of the constructor arguments.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  /**
   * Every provider type differs, so a mismatch in order between this constructor, create and
   * newInstance fails to compile instead of swapping dependencies.
   */
  public TrafficSourcesDetailsPresenter_Factory(
      Provider<TrafficSourcesRepositoryRelay> dataRelayProvider,
      Provider<TrafficSourcesDetailsConverter> detailsConverterProvider,
      Provider<Router> routerProvider,
      Provider<TrafficSourcesRepository> trafficSourcesRepositoryProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<Refresher> refresherProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.detailsConverterProvider = detailsConverterProvider;
    this.routerProvider = routerProvider;
    this.trafficSourcesRepositoryProvider = trafficSourcesRepositoryProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.refresherProvider = refresherProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  /**
   * Calls each provider once per presenter, in this order: relay, converter, router, repository,
   * metric helper, Refresher, event logger, then the formatter. If one throws, no presenter is
   * returned.
   */
  @Override
  public TrafficSourcesDetailsPresenter get() {
    TrafficSourcesDetailsPresenter instance =
        newInstance(
            dataRelayProvider.get(),
            detailsConverterProvider.get(),
            routerProvider.get(),
            trafficSourcesRepositoryProvider.get(),
            metricHelperProvider.get(),
            refresherProvider.get(),
            productEventLoggerProvider.get());
    // Runs after the constructor has finished, so the constructor cannot depend on the formatter.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(
        instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Takes the same providers in the same order as the constructor.
   */
  public static TrafficSourcesDetailsPresenter_Factory create(
      Provider<TrafficSourcesRepositoryRelay> dataRelayProvider,
      Provider<TrafficSourcesDetailsConverter> detailsConverterProvider,
      Provider<Router> routerProvider,
      Provider<TrafficSourcesRepository> trafficSourcesRepositoryProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<Refresher> refresherProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new TrafficSourcesDetailsPresenter_Factory(
        dataRelayProvider,
        detailsConverterProvider,
        routerProvider,
        trafficSourcesRepositoryProvider,
        metricHelperProvider,
        refresherProvider,
        productEventLoggerProvider,
        timeFormatterProvider);
  }

  /**
   * Builds the presenter from seven ready values and skips the formatter. A caller who uses this
   * directly must inject it separately, for example through
   * TrafficSourcesDetailsPresenter_MembersInjector.
   */
  public static TrafficSourcesDetailsPresenter newInstance(
      TrafficSourcesRepositoryRelay dataRelay,
      TrafficSourcesDetailsConverter detailsConverter,
      Router router,
      TrafficSourcesRepository trafficSourcesRepository,
      MetricHelper metricHelper,
      Refresher refresher,
      ProductEventLogger productEventLogger) {
    return new TrafficSourcesDetailsPresenter(
        dataRelay,
        detailsConverter,
        router,
        trafficSourcesRepository,
        metricHelper,
        refresher,
        productEventLogger);
  }
}
