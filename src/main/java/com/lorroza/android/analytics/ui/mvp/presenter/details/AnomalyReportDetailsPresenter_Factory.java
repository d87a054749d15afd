/*
 * Builds AnomalyReportDetailsPresenter objects for Dagger in two steps. The constructor receives
 * six values: data relay, anomaly report cache, Params, details converter, router and product
 * event logger. Then the TimeFormatter is handed to the finished presenter through
 * BaseDataPresenter_MembersInjector. The factory keeps one provider per dependency, and get()
 * draws from each once per presenter, in constructor order.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.AnomalyReportRepositoryRelay;
import com.lorroza.android.analytics.store.AnomalyReportCache;
import com.lorroza.android.analytics.ui.conversion.details.AnomalyReportDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnomalyReportDetailsPresenter_Factory implements Factory<AnomalyReportDetailsPresenter> {
  private final Provider<AnomalyReportRepositoryRelay> dataRelayProvider;

  /**
   * Second constructor argument, right after the data relay. This presenter needs it on top of the
   * dependencies shared with the other details factories.
   */
  private final Provider<AnomalyReportCache> anomalyReportCacheProvider;

  /**
   * Third constructor argument, placed between the cache and the details converter.
   */
  private final Provider<Params> paramsProvider;

  /**
   * Named detailsConverter here, where the other details factories use converter. It is still
   * passed fourth, after the cache and Params.
   */
  private final Provider<AnomalyReportDetailsConverter> detailsConverterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Not part of the constructor. It is drawn only once the presenter exists and is then passed to
   * the shared member injector.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public AnomalyReportDetailsPresenter_Factory(
      Provider<AnomalyReportRepositoryRelay> dataRelayProvider,
      Provider<AnomalyReportCache> anomalyReportCacheProvider,
      Provider<Params> paramsProvider,
      Provider<AnomalyReportDetailsConverter> detailsConverterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.anomalyReportCacheProvider = anomalyReportCacheProvider;
    this.paramsProvider = paramsProvider;
    this.detailsConverterProvider = detailsConverterProvider;
    this.routerProvider = routerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  /**
   * Each call returns a new presenter. How the six constructor values are shared is up to the
   * providers' bindings.
   */
  @Override
  public AnomalyReportDetailsPresenter get() {
    // Construction has to come before member injection, so the constructor never sees the
    // formatter. Keep the argument order in step with the constructor when dependencies are added
    // or moved.
    AnomalyReportDetailsPresenter instance = new AnomalyReportDetailsPresenter(dataRelayProvider.get(), anomalyReportCacheProvider.get(), paramsProvider.get(), detailsConverterProvider.get(), routerProvider.get(), productEventLoggerProvider.get());
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Static route to the constructor. It takes all seven providers in the same order the
   * constructor stores them.
   */
  public static AnomalyReportDetailsPresenter_Factory create(
      Provider<AnomalyReportRepositoryRelay> dataRelayProvider,
      Provider<AnomalyReportCache> anomalyReportCacheProvider,
      Provider<Params> paramsProvider,
      Provider<AnomalyReportDetailsConverter> detailsConverterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new AnomalyReportDetailsPresenter_Factory(dataRelayProvider, anomalyReportCacheProvider, paramsProvider, detailsConverterProvider, routerProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Runs only the constructor with the six values given. The TimeFormatter that get() injects
   * afterwards is not set here, so a caller taking this path must inject it separately.
   */
  public static AnomalyReportDetailsPresenter newInstance(
      AnomalyReportRepositoryRelay dataRelay, AnomalyReportCache anomalyReportCache, Params params,
      AnomalyReportDetailsConverter detailsConverter, Router router,
      ProductEventLogger productEventLogger) {
    return new AnomalyReportDetailsPresenter(dataRelay, anomalyReportCache, params, detailsConverter, router, productEventLogger);
  }
}
