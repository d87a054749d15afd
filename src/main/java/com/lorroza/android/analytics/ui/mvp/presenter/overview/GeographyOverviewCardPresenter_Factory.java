/*
 * Builds GeographyOverviewCardPresenter objects for Dagger in two steps: the constructor receives
 * the geography relay, card converter, router and event logger, and the time formatter is set
 * afterwards through the base presenter's members injector. The providers are only stored at
 * construction and are read inside get(), so each get() call asks all five providers once and
 * returns a newly constructed presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.GeographyOverviewCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeographyOverviewCardPresenter_Factory implements Factory<GeographyOverviewCardPresenter> {
  private final Provider<GeographyOverviewRepositoryRelay> dataRelayProvider;

  private final Provider<GeographyOverviewCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Kept apart from the four constructor providers because the time formatter is not a constructor
   * argument; it reaches the presenter only after the object exists.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public GeographyOverviewCardPresenter_Factory(
      Provider<GeographyOverviewRepositoryRelay> dataRelayProvider,
      Provider<GeographyOverviewCardConverter> converterProvider,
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
  public GeographyOverviewCardPresenter get() {
    // Providers are read in constructor order: relay, converter, router, logger. A null provider
    // field fails here with a NullPointerException, not when the factory itself was built.
    GeographyOverviewCardPresenter instance = newInstance(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), productEventLoggerProvider.get());
    // Has to come after construction because injection needs an existing instance; before this
    // line the presenter has received no time formatter from this factory.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static GeographyOverviewCardPresenter_Factory create(
      Provider<GeographyOverviewRepositoryRelay> dataRelayProvider,
      Provider<GeographyOverviewCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new GeographyOverviewCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Constructs without member injection, so a caller using this directly has to set the time
   * formatter itself, for example through GeographyOverviewCardPresenter_MembersInjector.
   */
  public static GeographyOverviewCardPresenter newInstance(
      GeographyOverviewRepositoryRelay dataRelay,
      GeographyOverviewCardConverter converter,
      Router router,
      ProductEventLogger productEventLogger) {
    return new GeographyOverviewCardPresenter(dataRelay, converter, router, productEventLogger);
  }
}
