/*
 * Creates OverviewListPresenter objects for Dagger purely by constructor injection: the order
 * helper, settings relay, general data store, event logger and scheduler provider are all passed
 * to the constructor, and nothing is injected afterwards. The five providers are stored untouched
 * and read only in get(), so each get() call yields a fresh presenter built from whatever the
 * providers return at that moment.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.OverviewOrderHelper;
import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewListPresenter_Factory implements Factory<OverviewListPresenter> {
  private final Provider<OverviewOrderHelper> helperProvider;

  private final Provider<SettingsRepositoryRelay> settingRelayProvider;

  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Holds a javax Provider wrapping the SchedulerProvider; the unwrapped object is what reaches
   * the presenter's scheduler parameter.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public OverviewListPresenter_Factory(
      Provider<OverviewOrderHelper> helperProvider,
      Provider<SettingsRepositoryRelay> settingRelayProvider,
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.helperProvider = helperProvider;
    this.settingRelayProvider = settingRelayProvider;
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OverviewListPresenter get() {
    // Argument order has to match the constructor: helper, settings relay, data store, logger,
    // scheduler. Unlike the card factories, no member injection follows, so the object is complete
    // as built.
    return newInstance(helperProvider.get(), settingRelayProvider.get(), generalDataStoreProvider.get(), productEventLoggerProvider.get(), schedulerProvider.get());
  }

  public static OverviewListPresenter_Factory create(
      Provider<OverviewOrderHelper> helperProvider,
      Provider<SettingsRepositoryRelay> settingRelayProvider,
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new OverviewListPresenter_Factory(helperProvider, settingRelayProvider, generalDataStoreProvider, productEventLoggerProvider, schedulerProvider);
  }

  /**
   * Usable with plain objects and no providers at all; because this presenter needs no member
   * injection, the result is equivalent to what get() returns.
   */
  public static OverviewListPresenter newInstance(
      OverviewOrderHelper helper,
      SettingsRepositoryRelay settingRelay,
      GeneralDataStore generalDataStore,
      ProductEventLogger productEventLogger,
      SchedulerProvider scheduler) {
    return new OverviewListPresenter(helper, settingRelay, generalDataStore, productEventLogger, scheduler);
  }
}
