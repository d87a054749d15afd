/*
 * Builds PageListViewModel instances for Dagger from thirteen providers, one for each constructor
 * argument. The constructor only stores the providers. Each get() call pulls a value from every
 * provider and passes them to newInstance, which calls the view model constructor, so each get()
 * returns a new view model. create() is a static alias for the constructor, and newInstance() lets
 * code that already holds the dependencies build the view model without providers. The argument
 * order is positional in all four and must match the PageListViewModel constructor.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.squarespaceapp.conversion.AlertConverter;
import com.lorroza.android.squarespaceapp.conversion.PageListConverter;
import com.lorroza.android.squarespaceapp.featureflags.ProductPagesFeatureFlag;
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageListViewModel_Factory implements Factory<PageListViewModel> {
  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  private final Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider;

  /**
   * The name says scheduler, but this Provider yields a SchedulerProvider object. That type comes
   * from the squarespaceapp.schedulers package, not the commons.rx one the settings factories
   * import.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PageListConverter> pageConverterProvider;

  private final Provider<AlertConverter> alertConverterProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<OpEventLogger> opEventLoggerProvider;

  private final Provider<FeatureClient> featureClientProvider;

  private final Provider<ProductPagesFeatureFlag> productPagesFeatureFlagProvider;

  /**
   * This Provider holds a boxed Boolean. newInstance takes a primitive boolean, so get() unboxes
   * the value, and a null from this provider throws NullPointerException there.
   */
  private final Provider<Boolean> updateNavViaBffFeatureFlagProvider;

  /**
   * Nothing is resolved yet, so a dependency that fails to build only shows up when get() runs.
   */
  public PageListViewModel_Factory(Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PageListConverter> pageConverterProvider,
      Provider<AlertConverter> alertConverterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider, Provider<FeatureClient> featureClientProvider,
      Provider<ProductPagesFeatureFlag> productPagesFeatureFlagProvider,
      Provider<Boolean> updateNavViaBffFeatureFlagProvider) {
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.accountPermissionsRepositoryProvider = accountPermissionsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.pageConverterProvider = pageConverterProvider;
    this.alertConverterProvider = alertConverterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.opEventLoggerProvider = opEventLoggerProvider;
    this.featureClientProvider = featureClientProvider;
    this.productPagesFeatureFlagProvider = productPagesFeatureFlagProvider;
    this.updateNavViaBffFeatureFlagProvider = updateNavViaBffFeatureFlagProvider;
  }

  @Override
  public PageListViewModel get() {
    // Every provider is queried on each call, so whether two view models share a dependency
    // depends on how that provider is scoped. Arguments are evaluated left to right. If one
    // provider throws, the later ones are not called and no view model is built.
    return newInstance(siteConfigRepositoryProvider.get(), sitesListRepositoryProvider.get(),
        siteLayoutRepositoryProvider.get(), accountPermissionsRepositoryProvider.get(),
        schedulerProvider.get(), pageConverterProvider.get(), alertConverterProvider.get(),
        eventLoggerProvider.get(), productEventLoggerProvider.get(), opEventLoggerProvider.get(),
        featureClientProvider.get(), productPagesFeatureFlagProvider.get(), updateNavViaBffFeatureFlagProvider.get());
  }

  /**
   * Does the same as the constructor, with no checks or caching, so each call returns a separate
   * factory.
   */
  public static PageListViewModel_Factory create(
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PageListConverter> pageConverterProvider,
      Provider<AlertConverter> alertConverterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<OpEventLogger> opEventLoggerProvider, Provider<FeatureClient> featureClientProvider,
      Provider<ProductPagesFeatureFlag> productPagesFeatureFlagProvider,
      Provider<Boolean> updateNavViaBffFeatureFlagProvider) {
    return new PageListViewModel_Factory(siteConfigRepositoryProvider, sitesListRepositoryProvider, siteLayoutRepositoryProvider, accountPermissionsRepositoryProvider, schedulerProvider, pageConverterProvider, alertConverterProvider, eventLoggerProvider, productEventLoggerProvider, opEventLoggerProvider, featureClientProvider, productPagesFeatureFlagProvider, updateNavViaBffFeatureFlagProvider);
  }

  /**
   * Passes its arguments straight to the PageListViewModel constructor in the same order. The
   * feature flag is already a primitive boolean here, so callers must unbox it themselves.
   */
  public static PageListViewModel newInstance(SiteConfigRepository siteConfigRepository,
      SitesListRepository sitesListRepository, SiteLayoutRepository siteLayoutRepository,
      AccountPermissionsRepository accountPermissionsRepository, SchedulerProvider schedulerProvider,
      PageListConverter pageConverter, AlertConverter alertConverter,
      LegacyEventLogger eventLogger, ProductEventLogger productEventLogger,
      OpEventLogger opEventLogger, FeatureClient featureClient,
      ProductPagesFeatureFlag productPagesFeatureFlag, boolean updateNavViaBffFeatureFlag) {
    return new PageListViewModel(siteConfigRepository, sitesListRepository, siteLayoutRepository, accountPermissionsRepository, schedulerProvider, pageConverter, alertConverter, eventLogger, productEventLogger, opEventLogger, featureClient, productPagesFeatureFlag, updateNavViaBffFeatureFlag);
  }
}
