/*
 * Builds RecentsViewModel objects for Dagger out of seven dependencies, each held as a
 * javax.inject Provider. The constructor and the static create method only store the providers, so
 * no dependency is resolved until get runs. get pulls one value from every provider and hands them
 * to newInstance, which is the only place that calls the RecentsViewModel constructor. newInstance
 * can also be called directly with objects that are already built, which skips the providers.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.squarespaceapp.conversion.RecentsConverter;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is the seven final providers, so a single factory can answer repeated get calls,
 * and each call builds a new RecentsViewModel.
 */
public final class RecentsViewModel_Factory implements Factory<RecentsViewModel> {
  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RecentsConverter> recentsConverterProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  /**
   * Stores the providers without calling them and does no null checks, so a null provider only
   * fails later, when get dereferences it.
   */
  public RecentsViewModel_Factory(Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RecentsConverter> recentsConverterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.recentsConverterProvider = recentsConverterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public RecentsViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in this order, from
    // site config to op event logger. Whether two RecentsViewModels share a dependency depends on
    // what each provider returns.
    return newInstance(siteConfigRepositoryProvider.get(), sitesListRepositoryProvider.get(), schedulerProvider.get(), recentsConverterProvider.get(), eventLoggerProvider.get(), productEventLoggerProvider.get(), opEventLoggerProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the providers in the same order.
   */
  public static RecentsViewModel_Factory create(
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RecentsConverter> recentsConverterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new RecentsViewModel_Factory(siteConfigRepositoryProvider, sitesListRepositoryProvider, schedulerProvider, recentsConverterProvider, eventLoggerProvider, productEventLoggerProvider, opEventLoggerProvider);
  }

  /**
   * Arguments go straight to the RecentsViewModel constructor in order. Every parameter has a
   * distinct type, so a swapped argument fails to compile instead of miswiring.
   */
  public static RecentsViewModel newInstance(SiteConfigRepository siteConfigRepository,
      SitesListRepository sitesListRepository, SchedulerProvider schedulerProvider,
      RecentsConverter recentsConverter, LegacyEventLogger eventLogger,
      ProductEventLogger productEventLogger, OpEventLogger opEventLogger) {
    return new RecentsViewModel(siteConfigRepository, sitesListRepository, schedulerProvider, recentsConverter, eventLogger, productEventLogger, opEventLogger);
  }
}
