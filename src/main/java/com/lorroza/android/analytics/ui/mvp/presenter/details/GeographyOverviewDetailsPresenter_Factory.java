/*
 * Builds GeographyOverviewDetailsPresenter objects for the Dagger graph from seven providers.
 * get() pulls six dependencies from their providers and passes them to the presenter's constructor
 * through newInstance. It then sets the TimeFormatter on the finished object through
 * BaseDataPresenter_MembersInjector. The order matters: the formatter is not a constructor
 * argument, so it can only be set once the instance exists. create and the public constructor only
 * capture the providers, so nothing is resolved until get() runs.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repository.GeographyOverviewRepository;
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.ui.conversion.details.GeographyOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each call to get() returns a separate presenter built from whatever the providers hand out at
 * that moment.
 */
public final class GeographyOverviewDetailsPresenter_Factory implements Factory<GeographyOverviewDetailsPresenter> {
  private final Provider<GeographyOverviewRepositoryRelay> dataRelayProvider;
  private final Provider<GeographyOverviewDetailsConverter> detailsConverterProvider;
  private final Provider<Router> routerProvider;
  private final Provider<GeographyOverviewRepository> geographyOverviewRepositoryProvider;
  private final Provider<Refresher> refresherProvider;
  private final Provider<ProductEventLogger> productEventLoggerProvider;
  /**
   * Not passed to the constructor; get() uses it only for the member injection step after
   * construction.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public GeographyOverviewDetailsPresenter_Factory(
      Provider<GeographyOverviewRepositoryRelay> dataRelayProvider,
      Provider<GeographyOverviewDetailsConverter> detailsConverterProvider,
      Provider<Router> routerProvider,
      Provider<GeographyOverviewRepository> geographyOverviewRepositoryProvider,
      Provider<Refresher> refresherProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    // The providers are stored as given and not called here, so a null or failing provider only
    // shows up when get() first resolves it.
    this.dataRelayProvider = dataRelayProvider;
    this.detailsConverterProvider = detailsConverterProvider;
    this.routerProvider = routerProvider;
    this.geographyOverviewRepositoryProvider = geographyOverviewRepositoryProvider;
    this.refresherProvider = refresherProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public GeographyOverviewDetailsPresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked in constructor
    // parameter order, data relay first and event logger last.
    GeographyOverviewDetailsPresenter instance = newInstance(dataRelayProvider.get(),
        detailsConverterProvider.get(), routerProvider.get(),
        geographyOverviewRepositoryProvider.get(), refresherProvider.get(),
        productEventLoggerProvider.get());
    // Finishes the object by setting the formatter declared on the base presenter; skipping this
    // would leave that member unset.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Does the same as the public constructor, as a static entry point.
   */
  public static GeographyOverviewDetailsPresenter_Factory create(
      Provider<GeographyOverviewRepositoryRelay> dataRelayProvider,
      Provider<GeographyOverviewDetailsConverter> detailsConverterProvider,
      Provider<Router> routerProvider,
      Provider<GeographyOverviewRepository> geographyOverviewRepositoryProvider,
      Provider<Refresher> refresherProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new GeographyOverviewDetailsPresenter_Factory(dataRelayProvider, detailsConverterProvider, routerProvider, geographyOverviewRepositoryProvider, refresherProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Builds the presenter straight from ready instances; unlike get(), it does not set the
   * TimeFormatter, so a caller must inject that afterwards.
   */
  public static GeographyOverviewDetailsPresenter newInstance(
      GeographyOverviewRepositoryRelay dataRelay, GeographyOverviewDetailsConverter detailsConverter,
      Router router, GeographyOverviewRepository geographyOverviewRepository, Refresher refresher,
      ProductEventLogger productEventLogger) {
    return new GeographyOverviewDetailsPresenter(dataRelay, detailsConverter, router, geographyOverviewRepository, refresher, productEventLogger);
  }
}
