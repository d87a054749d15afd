/*
 * Builds SingleSitePushSettingsPresenter instances from five constructor dependencies: the push
 * settings relay, the converter, the router, Params and the event logger. The time formatter is
 * set afterwards through the base presenter's member injector. That ordering means anything the
 * constructor does cannot rely on the formatter being present. create captures six providers for
 * later use. newInstance takes the five resolved constructor values directly and does not apply
 * the formatter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.push.SingleSitePushSettingsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleSitePushSettingsPresenter_Factory
    implements Factory<SingleSitePushSettingsPresenter> {
  /**
   * Every provider is held unresolved until get(). The constructor stores them without checks, so
   * a null one is noticed only when a presenter is requested.
   */
  private final Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider;

  private final Provider<SingleSitePushSettingsConverter> pushSettingsConverterProvider;

  private final Provider<Router> routerProvider;

  /**
   * Params is a constructor argument here, so whatever value the provider returns is fixed into
   * the presenter when it is created.
   */
  private final Provider<Params> paramsProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public SingleSitePushSettingsPresenter_Factory(
      Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider,
      Provider<SingleSitePushSettingsConverter> pushSettingsConverterProvider,
      Provider<Router> routerProvider,
      Provider<Params> paramsProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.pushSettingsRepositoryRelayProvider = pushSettingsRepositoryRelayProvider;
    this.pushSettingsConverterProvider = pushSettingsConverterProvider;
    this.routerProvider = routerProvider;
    this.paramsProvider = paramsProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public SingleSitePushSettingsPresenter get() {
    // Arguments are evaluated left to right: relay, converter, router, Params, then event logger.
    // Each provider is called once per get(), and a new presenter results each time.
    SingleSitePushSettingsPresenter instance = newInstance(pushSettingsRepositoryRelayProvider.get(), pushSettingsConverterProvider.get(), routerProvider.get(), paramsProvider.get(), productEventLoggerProvider.get());
    // This step runs only once construction is complete, and it is the final change before the
    // instance is returned.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static SingleSitePushSettingsPresenter_Factory create(
      Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider,
      Provider<SingleSitePushSettingsConverter> pushSettingsConverterProvider,
      Provider<Router> routerProvider,
      Provider<Params> paramsProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new SingleSitePushSettingsPresenter_Factory(pushSettingsRepositoryRelayProvider, pushSettingsConverterProvider, routerProvider, paramsProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * This path skips field injection, so a presenter built this way has no formatter until a
   * members injector or the caller provides one.
   */
  public static SingleSitePushSettingsPresenter newInstance(PushSettingsRepositoryRelay pushSettingsRepositoryRelay, SingleSitePushSettingsConverter pushSettingsConverter, Router router, Params params, ProductEventLogger productEventLogger) {
    return new SingleSitePushSettingsPresenter(pushSettingsRepositoryRelay, pushSettingsConverter, router, params, productEventLogger);
  }
}
