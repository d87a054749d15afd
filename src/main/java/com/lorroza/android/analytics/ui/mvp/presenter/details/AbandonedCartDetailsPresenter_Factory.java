/*
 * Builds AbandonedCartDetailsPresenter objects for Dagger in two steps. The constructor receives
 * the data relay, converter, router and product event logger. After that, the TimeFormatter is
 * handed to the finished object through BaseDataPresenter_MembersInjector. The factory keeps one
 * provider per dependency, and get() draws from each provider once per presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.AbandonedCartDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbandonedCartDetailsPresenter_Factory implements Factory<AbandonedCartDetailsPresenter> {
  private final Provider<AbandonedCartRepositoryRelay> dataRelayProvider;

  private final Provider<AbandonedCartDetailsConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Held apart from the other four because the formatter is not a constructor argument. It is only
   * used after the presenter exists.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public AbandonedCartDetailsPresenter_Factory(
      Provider<AbandonedCartRepositoryRelay> dataRelayProvider,
      Provider<AbandonedCartDetailsConverter> converterProvider,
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
   * Each call returns a new presenter, with its five dependencies drawn fresh from their
   * providers.
   */
  @Override
  public AbandonedCartDetailsPresenter get() {
    // The presenter has to exist before the formatter can be injected, so the constructor always
    // runs first and cannot see the formatter.
    AbandonedCartDetailsPresenter instance = new AbandonedCartDetailsPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), productEventLoggerProvider.get());
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Static route to the constructor. It takes all five providers, including the one that is only
   * used for member injection.
   */
  public static AbandonedCartDetailsPresenter_Factory create(
      Provider<AbandonedCartRepositoryRelay> dataRelayProvider,
      Provider<AbandonedCartDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new AbandonedCartDetailsPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Only runs the constructor, so the TimeFormatter step that get() performs is left to the
   * caller. That step could use AbandonedCartDetailsPresenter_MembersInjector, for example.
   */
  public static AbandonedCartDetailsPresenter newInstance(AbandonedCartRepositoryRelay dataRelay,
      AbandonedCartDetailsConverter converter, Router router,
      ProductEventLogger productEventLogger) {
    return new AbandonedCartDetailsPresenter(dataRelay, converter, router, productEventLogger);
  }
}
