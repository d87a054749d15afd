/*
 * Produces PurchaseFunnelCardPresenter objects for Dagger: the purchase funnel relay, card
 * converter, router and event logger are handed to the constructor, and the time formatter is
 * added afterwards through the base presenter's members injector. Providers are read only inside
 * get(), so each get() call asks all five once and returns a newly constructed presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.PurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.PurchaseFunnelCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFunnelCardPresenter_Factory implements Factory<PurchaseFunnelCardPresenter> {
  private final Provider<PurchaseFunnelRepositoryRelay> dataRelayProvider;

  private final Provider<PurchaseFunnelCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Kept out of the constructor call because the presenter takes its time formatter by injection
   * after construction, not as a parameter.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public PurchaseFunnelCardPresenter_Factory(
      Provider<PurchaseFunnelRepositoryRelay> dataRelayProvider,
      Provider<PurchaseFunnelCardConverter> converterProvider,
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
  public PurchaseFunnelCardPresenter get() {
    // Provider values are read in the order the constructor declares: relay, converter, router,
    // logger.
    PurchaseFunnelCardPresenter instance = newInstance(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), productEventLoggerProvider.get());
    // Injection has to follow construction since it works on the existing instance; leaving it out
    // would return a presenter without a time formatter.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static PurchaseFunnelCardPresenter_Factory create(
      Provider<PurchaseFunnelRepositoryRelay> dataRelayProvider,
      Provider<PurchaseFunnelCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new PurchaseFunnelCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Builds the presenter without injecting the time formatter, so callers using this directly have
   * to supply it through PurchaseFunnelCardPresenter_MembersInjector or an equivalent step.
   */
  public static PurchaseFunnelCardPresenter newInstance(
      PurchaseFunnelRepositoryRelay dataRelay,
      PurchaseFunnelCardConverter converter,
      Router router,
      ProductEventLogger productEventLogger) {
    return new PurchaseFunnelCardPresenter(dataRelay, converter, router, productEventLogger);
  }
}
