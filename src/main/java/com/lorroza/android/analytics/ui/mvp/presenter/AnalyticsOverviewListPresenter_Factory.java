/*
 * Builds overview list presenters for Dagger from seven providers held as fields. The constructor
 * and create only store the providers, and nothing is resolved until get() runs. get() reads each
 * provider once, in declaration order, and passes the results to newInstance. newInstance calls
 * the presenter constructor directly, so it also serves callers that already hold the
 * dependencies.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.business.ProductEventLogger;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsOverviewListPresenter_Factory implements Factory<AnalyticsOverviewListPresenter> {
  private final Provider<RefresherPresenter> refresherProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<ToolbarDateConverter> toolbarDateConverterProvider;

  /**
   * Supplies a boxed Boolean that newInstance takes as a primitive boolean, so the value is
   * unboxed on every get() call. A provider returning null makes get() throw NullPointerException
   * before any presenter is built.
   */
  private final Provider<Boolean> dateInToolbarFlagProvider;

  public AnalyticsOverviewListPresenter_Factory(Provider<RefresherPresenter> refresherProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<ToolbarDateConverter> toolbarDateConverterProvider,
      Provider<Boolean> dateInToolbarFlagProvider) {
    this.refresherProvider = refresherProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.toolbarDateConverterProvider = toolbarDateConverterProvider;
    this.dateInToolbarFlagProvider = dateInToolbarFlagProvider;
  }

  @Override
  public AnalyticsOverviewListPresenter get() {
    // Each call builds a new presenter, and whether it shares dependencies with earlier presenters
    // depends on how each provider is bound. The argument order here must match newInstance, and
    // newInstance's order must match the presenter constructor.
    return newInstance(refresherProvider.get(), productEventLoggerProvider.get(), generalDataStoreProvider.get(), schedulerProvider.get(), siteConfigRepositoryProvider.get(), toolbarDateConverterProvider.get(), dateInToolbarFlagProvider.get());
  }

  /**
   * Only wraps the constructor, and no provider is read here.
   */
  public static AnalyticsOverviewListPresenter_Factory create(Provider<RefresherPresenter> refresherProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<ToolbarDateConverter> toolbarDateConverterProvider,
      Provider<Boolean> dateInToolbarFlagProvider) {
    return new AnalyticsOverviewListPresenter_Factory(refresherProvider, productEventLoggerProvider, generalDataStoreProvider, schedulerProvider, siteConfigRepositoryProvider, toolbarDateConverterProvider, dateInToolbarFlagProvider);
  }

  public static AnalyticsOverviewListPresenter newInstance(RefresherPresenter refresher,
      ProductEventLogger productEventLogger, GeneralDataStore generalDataStore,
      SchedulerProvider schedulerProvider, SiteConfigRepository siteConfigRepository,
      ToolbarDateConverter toolbarDateConverter, boolean dateInToolbarFlag) {
    // Example: if the flag provider yields true, get() passes true as the last argument, and it
    // reaches the presenter's dateInToolbarFlag parameter unchanged.
    return new AnalyticsOverviewListPresenter(refresher, productEventLogger, generalDataStore, schedulerProvider, siteConfigRepository, toolbarDateConverter, dateInToolbarFlag);
  }
}
