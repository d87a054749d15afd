/*
 * Creates DeviceTypeDetailsPresenter objects, which take a TrafficOverviewCardRepositoryRelay
 * rather than conversions data and receive no MetricHelper. get() reads four Providers into the
 * constructor through newInstance, then sets the TimeFormatter from a fifth through
 * BaseDataPresenter_MembersInjector. create only wraps the five Providers, and each get() call
 * yields a new presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewCardRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.DeviceTypeDetailsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTypeDetailsPresenter_Factory implements Factory<DeviceTypeDetailsPresenter> {
  private final Provider<TrafficOverviewCardRepositoryRelay> dataRelayProvider;
  private final Provider<DeviceTypeDetailsConverter> converterProvider;
  private final Provider<Router> routerProvider;
  private final Provider<ProductEventLogger> productEventLoggerProvider;
  /**
   * Read only in get(), after the constructor, and never passed to it.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public DeviceTypeDetailsPresenter_Factory(Provider<TrafficOverviewCardRepositoryRelay> dataRelayProvider, Provider<DeviceTypeDetailsConverter> converterProvider, Provider<Router> routerProvider, Provider<ProductEventLogger> productEventLoggerProvider, Provider<TimeFormatter> timeFormatterProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public DeviceTypeDetailsPresenter get() {
    // Reads four values in the constructor's parameter order; every call results in a new
    // presenter.
    DeviceTypeDetailsPresenter instance = newInstance(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), productEventLoggerProvider.get());
    // Happens after construction, so the formatter cannot be used from within the presenter's
    // constructor.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  /**
   * Stores the Providers without reading them.
   */
  public static DeviceTypeDetailsPresenter_Factory create(Provider<TrafficOverviewCardRepositoryRelay> dataRelayProvider, Provider<DeviceTypeDetailsConverter> converterProvider, Provider<Router> routerProvider, Provider<ProductEventLogger> productEventLoggerProvider, Provider<TimeFormatter> timeFormatterProvider) {
    return new DeviceTypeDetailsPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, productEventLoggerProvider, timeFormatterProvider);
  }

  /**
   * Skips member injection, so a presenter from this method has no TimeFormatter until one is
   * injected.
   */
  public static DeviceTypeDetailsPresenter newInstance(TrafficOverviewCardRepositoryRelay dataRelay, DeviceTypeDetailsConverter converter, Router router, ProductEventLogger productEventLogger) {
    return new DeviceTypeDetailsPresenter(dataRelay, converter, router, productEventLogger);
  }
}
