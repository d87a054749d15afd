/*
 * Builds DeviceTypeCardPresenter objects for Dagger. Its data comes from a
 * TrafficOverviewCardRepositoryRelay rather than a device-type-specific relay, and it also
 * receives the device-type converter, the router and the event logger. After construction, the
 * TimeFormatter is set through BaseDataPresenter_MembersInjector. Each get() resolves all
 * providers again, and newInstance offers the constructor step without the injection.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewCardRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.DeviceTypeCardConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter_MembersInjector;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTypeCardPresenter_Factory implements Factory<DeviceTypeCardPresenter> {
  /**
   * The relay here is the traffic-overview relay type. A change to that relay's type affects this
   * card as well.
   */
  private final Provider<TrafficOverviewCardRepositoryRelay> dataRelayProvider;

  private final Provider<DeviceTypeCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public DeviceTypeCardPresenter_Factory(
      Provider<TrafficOverviewCardRepositoryRelay> dataRelayProvider,
      Provider<DeviceTypeCardConverter> converterProvider,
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
  public DeviceTypeCardPresenter get() {
    // The constructor receives four dependencies. The formatter is not passed in and is only
    // present once the next step runs.
    DeviceTypeCardPresenter instance =
        newInstance(
            dataRelayProvider.get(),
            converterProvider.get(),
            routerProvider.get(),
            productEventLoggerProvider.get());
    // Member injection needs the constructed object, so it stays after newInstance. Removing it
    // leaves the TimeFormatter uninjected.
    BaseDataPresenter_MembersInjector.injectTimeFormatter(instance, timeFormatterProvider.get());
    return instance;
  }

  public static DeviceTypeCardPresenter_Factory create(
      Provider<TrafficOverviewCardRepositoryRelay> dataRelayProvider,
      Provider<DeviceTypeCardConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new DeviceTypeCardPresenter_Factory(
        dataRelayProvider,
        converterProvider,
        routerProvider,
        productEventLoggerProvider,
        timeFormatterProvider);
  }

  /**
   * This only runs the constructor, so the TimeFormatter still has to be injected afterwards.
   */
  public static DeviceTypeCardPresenter newInstance(
      TrafficOverviewCardRepositoryRelay dataRelay,
      DeviceTypeCardConverter converter,
      Router router,
      ProductEventLogger productEventLogger) {
    return new DeviceTypeCardPresenter(dataRelay, converter, router, productEventLogger);
  }
}
