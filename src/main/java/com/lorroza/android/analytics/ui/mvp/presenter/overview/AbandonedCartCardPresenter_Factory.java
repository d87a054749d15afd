/*
 * Builds AbandonedCartCardPresenter objects for Dagger in two steps. It first calls the
 * constructor with the relay, converter, router and event logger. It then sets the TimeFormatter
 * through BaseDataPresenter_MembersInjector. Each get() call resolves every provider again, so
 * whether presenters share collaborators depends on how those providers are scoped. The static
 * create and newInstance helpers let other wiring code build the factory, or a bare presenter,
 * without going through get().
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.AbandonedCartCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbandonedCartCardPresenter_Factory implements Factory<AbandonedCartCardPresenter> {
  /**
   * Only providers are stored, so no dependency is resolved until get() runs.
   */
  private final Provider<AbandonedCartRepositoryRelay> dataRelayProvider;

  private final Provider<AbandonedCartCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public AbandonedCartCardPresenter_Factory(
      Provider<AbandonedCartRepositoryRelay> dataRelayProvider,
      Provider<AbandonedCartCardConverter> converterProvider,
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
  public AbandonedCartCardPresenter get() {
    // The four constructor arguments are fetched in the constructor's parameter order. The time
    // formatter is not among them, so the constructor body runs before any formatter has been
    // injected.
    AbandonedCartCardPresenter instance =
        newInstance(
            dataRelayProvider.get(),
            converterProvider.get(),
            routerProvider.get(),
            productEventLoggerProvider.get());
    // This step has to follow construction because it works on the finished instance. If it is
    // skipped, the returned presenter never gets its base-class TimeFormatter.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static AbandonedCartCardPresenter_Factory create(
      Provider<AbandonedCartRepositoryRelay> dataRelayProvider,
      Provider<AbandonedCartCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new AbandonedCartCardPresenter_Factory(
        dataRelayProvider,
        converterProvider,
        routerProvider,
        productEventLoggerProvider,
        timeFormatterProvider);
  }

  /**
   * This only calls the constructor, so a presenter built here still needs the TimeFormatter
   * member injection before it matches what get() returns.
   */
  public static AbandonedCartCardPresenter newInstance(
      AbandonedCartRepositoryRelay dataRelay,
      AbandonedCartCardConverter converter,
      Router router,
      ProductEventLogger productEventLogger) {
    return new AbandonedCartCardPresenter(dataRelay, converter, router, productEventLogger);
  }
}
