/*
 * Builds ActivityLogCardPresenter objects for Dagger. It passes the activity-log relay, converter,
 * router and event logger to the constructor, then sets the TimeFormatter on the new object.
 * Nothing is cached, so each get() asks every provider again and reuse is left to the providers'
 * own scoping. The static create wraps five providers in a factory, and newInstance covers only
 * the constructor half of the work.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.ActivityLogCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLogCardPresenter_Factory implements Factory<ActivityLogCardPresenter> {
  /**
   * These fields keep providers rather than resolved objects, which defers every lookup until a
   * presenter is requested.
   */
  private final Provider<ActivityLogRepositoryRelay> dataRelayProvider;

  private final Provider<ActivityLogCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public ActivityLogCardPresenter_Factory(
      Provider<ActivityLogRepositoryRelay> dataRelayProvider,
      Provider<ActivityLogCardConverter> converterProvider,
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
  public ActivityLogCardPresenter get() {
    // Constructor injection comes first and takes only four of the five dependencies. The
    // formatter is added later, so the constructor cannot rely on it.
    ActivityLogCardPresenter instance =
        newInstance(
            dataRelayProvider.get(),
            converterProvider.get(),
            routerProvider.get(),
            productEventLoggerProvider.get());
    // This call needs the object that already exists, so it must stay after construction. Dropping
    // it would return a presenter with no TimeFormatter injected.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static ActivityLogCardPresenter_Factory create(
      Provider<ActivityLogRepositoryRelay> dataRelayProvider,
      Provider<ActivityLogCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new ActivityLogCardPresenter_Factory(
        dataRelayProvider,
        converterProvider,
        routerProvider,
        productEventLoggerProvider,
        timeFormatterProvider);
  }

  /**
   * This call does not inject the TimeFormatter, so callers using it directly must apply that step
   * themselves.
   */
  public static ActivityLogCardPresenter newInstance(
      ActivityLogRepositoryRelay dataRelay,
      ActivityLogCardConverter converter,
      Router router,
      ProductEventLogger productEventLogger) {
    return new ActivityLogCardPresenter(dataRelay, converter, router, productEventLogger);
  }
}
