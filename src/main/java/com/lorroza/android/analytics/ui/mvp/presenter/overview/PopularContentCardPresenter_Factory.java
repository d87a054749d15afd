/*
 * Assembles PopularContentCardPresenter objects for Dagger: the popular content relay, card
 * converter, router and event logger are constructor arguments, and the time formatter is injected
 * afterwards through the base presenter's members injector. The providers are held but untouched
 * until get(), and each get() call reads all five and returns a newly constructed presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.PopularContentCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularContentCardPresenter_Factory implements Factory<PopularContentCardPresenter> {
  private final Provider<PopularContentRepositoryRelay> dataRelayProvider;

  private final Provider<PopularContentCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Not passed to the constructor; used only for the injection step that follows construction in
   * get().
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public PopularContentCardPresenter_Factory(
      Provider<PopularContentRepositoryRelay> dataRelayProvider,
      Provider<PopularContentCardConverter> converterProvider,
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
  public PopularContentCardPresenter get() {
    // Providers are queried in the constructor's order: relay, converter, router, logger; a null
    // provider field surfaces here as a NullPointerException.
    PopularContentCardPresenter instance = newInstance(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), productEventLoggerProvider.get());
    // Runs after construction because it needs the instance; the presenter has no time formatter
    // from this factory until this call returns.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static PopularContentCardPresenter_Factory create(
      Provider<PopularContentRepositoryRelay> dataRelayProvider,
      Provider<PopularContentCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new PopularContentCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Performs construction only, without the time formatter injection done in get(); a caller using
   * this directly has to inject the formatter separately.
   */
  public static PopularContentCardPresenter newInstance(
      PopularContentRepositoryRelay dataRelay,
      PopularContentCardConverter converter,
      Router router,
      ProductEventLogger productEventLogger) {
    return new PopularContentCardPresenter(dataRelay, converter, router, productEventLogger);
  }
}
