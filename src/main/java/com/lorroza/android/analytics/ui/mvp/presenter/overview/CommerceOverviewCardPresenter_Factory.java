/*
 * Builds CommerceOverviewCardPresenter objects for Dagger. It constructs each one from the
 * commerce-overview relay, converter, router and event logger, then injects the TimeFormatter into
 * the new object. The two steps must run in that order, because member injection acts on an
 * instance that already exists. create builds the factory from five providers, and newInstance
 * exposes the constructor step alone for callers that wire the formatter themselves.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.CommerceOverviewCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceOverviewCardPresenter_Factory
    implements Factory<CommerceOverviewCardPresenter> {
  /**
   * Providers are stored here and resolved lazily inside get(), so building the factory does not
   * create any dependency.
   */
  private final Provider<CommerceOverviewRepositoryRelay> dataRelayProvider;

  private final Provider<CommerceOverviewCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public CommerceOverviewCardPresenter_Factory(
      Provider<CommerceOverviewRepositoryRelay> dataRelayProvider,
      Provider<CommerceOverviewCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  /**
   * Each get() call yields a new presenter, and each provider is asked for its value once per
   * call.
   */
  @Override
  public CommerceOverviewCardPresenter get() {
    CommerceOverviewCardPresenter instance =
        newInstance(
            dataRelayProvider.get(),
            converterProvider.get(),
            routerProvider.get(),
            productEventLoggerProvider.get());
    // This completes the presenter by injecting the TimeFormatter. Omitting it would return an
    // object whose base-class formatter was never set.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static CommerceOverviewCardPresenter_Factory create(
      Provider<CommerceOverviewRepositoryRelay> dataRelayProvider,
      Provider<CommerceOverviewCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new CommerceOverviewCardPresenter_Factory(
        dataRelayProvider,
        converterProvider,
        routerProvider,
        productEventLoggerProvider,
        timeFormatterProvider);
  }

  /**
   * This constructor-only path skips the TimeFormatter. Callers using it must follow up with the
   * members injector.
   */
  public static CommerceOverviewCardPresenter newInstance(
      CommerceOverviewRepositoryRelay dataRelay,
      CommerceOverviewCardConverter converter,
      Router router,
      ProductEventLogger productEventLogger) {
    return new CommerceOverviewCardPresenter(dataRelay, converter, router, productEventLogger);
  }
}
