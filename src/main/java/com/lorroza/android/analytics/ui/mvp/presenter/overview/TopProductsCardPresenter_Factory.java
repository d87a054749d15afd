/*
 * Builds TopProductsCardPresenter objects for Dagger's Factory interface. Each get() takes one
 * value from each of the four constructor providers and passes them to the presenter's
 * constructor. It then sets the time formatter through the base presenter's member injector.
 * Because the formatter is set only after the constructor returns, the constructor cannot use it.
 * The static create and newInstance methods give the same wiring, the first without calling the
 * constructor directly and the second without any providers.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.TopProductsCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopProductsCardPresenter_Factory
    implements Factory<TopProductsCardPresenter> {
  /**
   * Providers are stored as given and are only called inside get(), so a null provider surfaces as
   * a NullPointerException on the first get() rather than here.
   */
  private final Provider<CommerceOverviewRepositoryRelay> repositoryRelayProvider;

  private final Provider<TopProductsCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public TopProductsCardPresenter_Factory(
      Provider<CommerceOverviewRepositoryRelay> repositoryRelayProvider,
      Provider<TopProductsCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.repositoryRelayProvider = repositoryRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public TopProductsCardPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order. Every
    // call reaches new through newInstance, so each get() returns a distinct presenter.
    TopProductsCardPresenter instance = newInstance(repositoryRelayProvider.get(), converterProvider.get(), routerProvider.get(), productEventLoggerProvider.get());
    // The formatter provider is asked only after the presenter exists and is the last dependency
    // applied before the instance is handed out.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static TopProductsCardPresenter_Factory create(
      Provider<CommerceOverviewRepositoryRelay> repositoryRelayProvider,
      Provider<TopProductsCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new TopProductsCardPresenter_Factory(repositoryRelayProvider, converterProvider, routerProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  public static TopProductsCardPresenter newInstance(CommerceOverviewRepositoryRelay repositoryRelay, TopProductsCardConverter converter, Router router, ProductEventLogger productEventLogger) {
    return new TopProductsCardPresenter(repositoryRelay, converter, router, productEventLogger);
  }
}
