/*
 * Produces GoogleSearchCardPresenter objects for Dagger: the search relay, card converter, router
 * and event logger go into the constructor, and the time formatter is added afterwards by the base
 * presenter's members injector. Nothing is read from the providers until get() runs, and each
 * get() call reads all five and returns a newly constructed presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.GoogleSearchCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchCardPresenter_Factory implements Factory<GoogleSearchCardPresenter> {
  private final Provider<GoogleSearchRepositoryRelay> dataRelayProvider;

  private final Provider<GoogleSearchCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Separate from the constructor providers since the presenter's constructor takes no time
   * formatter; it is injected once the object exists.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public GoogleSearchCardPresenter_Factory(
      Provider<GoogleSearchRepositoryRelay> dataRelayProvider,
      Provider<GoogleSearchCardConverter> converterProvider,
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
  public GoogleSearchCardPresenter get() {
    // Provider values are taken in the constructor's parameter order: relay, converter, router,
    // logger.
    GoogleSearchCardPresenter instance = newInstance(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), productEventLoggerProvider.get());
    // Order matters: injection needs the constructed instance, and the presenter has no formatter
    // from this factory until this call completes.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static GoogleSearchCardPresenter_Factory create(
      Provider<GoogleSearchRepositoryRelay> dataRelayProvider,
      Provider<GoogleSearchCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new GoogleSearchCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Skips the time formatter injection that get() performs, so a presenter built here is missing
   * that member until the caller injects it.
   */
  public static GoogleSearchCardPresenter newInstance(
      GoogleSearchRepositoryRelay dataRelay,
      GoogleSearchCardConverter converter,
      Router router,
      ProductEventLogger productEventLogger) {
    return new GoogleSearchCardPresenter(dataRelay, converter, router, productEventLogger);
  }
}
