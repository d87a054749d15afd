/*
 * Builds RecycleBinViewModel objects for Dagger out of ten dependencies: four repositories plus
 * account permissions, a scheduler source, a converter and three event loggers. The providers are
 * stored at construction, either directly or through the static create method, and are only read
 * inside get. Each get call resolves every provider once and passes the results to newInstance.
 * newInstance is the single path into the RecycleBinViewModel constructor, and callers that
 * already hold the dependencies can use it directly.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.squarespaceapp.conversion.RecycleBinConverter;
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository;
import com.lorroza.android.squarespaceapp.repository.RecycleBinRepository;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds nothing but final provider references, so concurrent or repeated get calls share no
 * mutable state here.
 */
public final class RecycleBinViewModel_Factory implements Factory<RecycleBinViewModel> {
  private final Provider<RecycleBinRepository> recycleBinRepositoryProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  private final Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider;

  /**
   * Holds a Provider that wraps a SchedulerProvider, so get must be called on it before any
   * scheduler can be reached.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RecycleBinConverter> recycleBinConverterProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  /**
   * Only assigns fields. No provider is invoked and none is checked for null, so a bad provider
   * surfaces later, on the first get.
   */
  public RecycleBinViewModel_Factory(Provider<RecycleBinRepository> recycleBinRepositoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RecycleBinConverter> recycleBinConverterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    this.recycleBinRepositoryProvider = recycleBinRepositoryProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.accountPermissionsRepositoryProvider = accountPermissionsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.recycleBinConverterProvider = recycleBinConverterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
  }

  @Override
  public RecycleBinViewModel get() {
    // The ten providers are queried left to right, from the recycle bin repository to the op event
    // logger. A provider that throws stops construction before any later provider is touched. Each
    // call returns a new view model, but whether its dependencies are new is decided by the
    // providers.
    return newInstance(recycleBinRepositoryProvider.get(), siteConfigRepositoryProvider.get(), sitesListRepositoryProvider.get(), siteLayoutRepositoryProvider.get(), accountPermissionsRepositoryProvider.get(), schedulerProvider.get(), recycleBinConverterProvider.get(), eventLoggerProvider.get(), productEventLoggerProvider.get(), opEventLoggerProvider.get());
  }

  /**
   * Same as the constructor, exposed as a static method with an identical parameter order.
   */
  public static RecycleBinViewModel_Factory create(
      Provider<RecycleBinRepository> recycleBinRepositoryProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RecycleBinConverter> recycleBinConverterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider) {
    return new RecycleBinViewModel_Factory(recycleBinRepositoryProvider, siteConfigRepositoryProvider, sitesListRepositoryProvider, siteLayoutRepositoryProvider, accountPermissionsRepositoryProvider, schedulerProvider, recycleBinConverterProvider, eventLoggerProvider, productEventLoggerProvider, opEventLoggerProvider);
  }

  /**
   * Takes resolved objects instead of providers, so it can also build a RecycleBinViewModel
   * without a provider graph.
   */
  public static RecycleBinViewModel newInstance(RecycleBinRepository recycleBinRepository,
      SiteConfigRepository siteConfigRepository, SitesListRepository sitesListRepository,
      SiteLayoutRepository siteLayoutRepository,
      AccountPermissionsRepository accountPermissionsRepository,
      SchedulerProvider schedulerProvider, RecycleBinConverter recycleBinConverter,
      LegacyEventLogger eventLogger, ProductEventLogger productEventLogger,
      OpEventLogger opEventLogger) {
    // Forwards the arguments positionally in the constructor's declared order. All ten types
    // differ, so reordering them here would not compile.
    return new RecycleBinViewModel(recycleBinRepository, siteConfigRepository, sitesListRepository, siteLayoutRepository, accountPermissionsRepository, schedulerProvider, recycleBinConverter, eventLogger, productEventLogger, opEventLogger);
  }
}
