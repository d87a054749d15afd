/*
 * Builds a GetStartedViewModel from seven dependencies: get-started, sites list, site layout and
 * taxonomy website repositories, a scheduler provider, a product event logger and content
 * capabilities. One provider per dependency is stored at construction; get() draws a value from
 * each in constructor order and passes them to newInstance, which forwards them to the view model
 * constructor in that same order.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities;
import com.lorroza.android.squarespaceapp.repository.GetStartedRepository;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;
import com.lorroza.android.squarespaceapp.repository.TaxonomyWebsiteRepository;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStartedViewModel_Factory implements Factory<GetStartedViewModel> {
  private final Provider<GetStartedRepository> getStartedRepositoryProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  /**
   * The one dependency this factory takes that the carousel view model factory does not.
   */
  private final Provider<TaxonomyWebsiteRepository> taxonomyWebsiteRepositoryProvider;

  /**
   * Typed with the SchedulerProvider from the app's own schedulers package, not the commons rx one
   * used by the carousel view model factory in this package.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<ContentCapabilities> contentCapabilitiesProvider;

  public GetStartedViewModel_Factory(
      Provider<GetStartedRepository> getStartedRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<TaxonomyWebsiteRepository> taxonomyWebsiteRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<ContentCapabilities> contentCapabilitiesProvider) {
    this.getStartedRepositoryProvider = getStartedRepositoryProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.taxonomyWebsiteRepositoryProvider = taxonomyWebsiteRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.contentCapabilitiesProvider = contentCapabilitiesProvider;
  }

  @Override
  public GetStartedViewModel get() {
    // Every call produces a new view model and fetches from all seven providers; this factory
    // keeps no values between calls.
    return newInstance(getStartedRepositoryProvider.get(), sitesListRepositoryProvider.get(), siteLayoutRepositoryProvider.get(), taxonomyWebsiteRepositoryProvider.get(), schedulerProvider.get(), productEventLoggerProvider.get(), contentCapabilitiesProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameters in the same order.
   */
  public static GetStartedViewModel_Factory create(
      Provider<GetStartedRepository> getStartedRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<TaxonomyWebsiteRepository> taxonomyWebsiteRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<ContentCapabilities> contentCapabilitiesProvider) {
    return new GetStartedViewModel_Factory(getStartedRepositoryProvider, sitesListRepositoryProvider, siteLayoutRepositoryProvider, taxonomyWebsiteRepositoryProvider, schedulerProvider, productEventLoggerProvider, contentCapabilitiesProvider);
  }

  /**
   * Lets callers holding all seven objects skip providers; every parameter has a distinct type, so
   * a misordered call fails to compile rather than mixing dependencies up.
   */
  public static GetStartedViewModel newInstance(GetStartedRepository getStartedRepository,
      SitesListRepository sitesListRepository, SiteLayoutRepository siteLayoutRepository,
      TaxonomyWebsiteRepository taxonomyWebsiteRepository, SchedulerProvider schedulerProvider,
      ProductEventLogger productEventLogger, ContentCapabilities contentCapabilities) {
    return new GetStartedViewModel(getStartedRepository, sitesListRepository, siteLayoutRepository, taxonomyWebsiteRepository, schedulerProvider, productEventLogger, contentCapabilities);
  }
}
