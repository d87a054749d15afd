/*
 * Builds a GetStartedCarouselViewModel from seven dependencies: sites list, get-started and site
 * layout repositories, a card converter, a product event logger, content capabilities and a
 * scheduler provider. The constructor and create() store one provider per dependency; get() asks
 * every provider once, in the constructor's parameter order, and hands the values to newInstance,
 * which calls the view model constructor in that same order.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.squarespaceapp.conversion.GetStartedCarouselCardConverter;
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities;
import com.lorroza.android.squarespaceapp.repository.GetStartedRepository;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStartedCarouselViewModel_Factory implements Factory<GetStartedCarouselViewModel> {
  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  /**
   * Holds the SchedulerProvider from the commons rx package, a different type from the
   * SchedulerProvider the GetStartedViewModel factory in this package imports; changing the import
   * would change which binding is requested.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<GetStartedRepository> getStartedRepositoryProvider;

  private final Provider<GetStartedCarouselCardConverter> cardConverterProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  private final Provider<ContentCapabilities> contentCapabilitiesProvider;

  public GetStartedCarouselViewModel_Factory(
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GetStartedRepository> getStartedRepositoryProvider,
      Provider<GetStartedCarouselCardConverter> cardConverterProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<ContentCapabilities> contentCapabilitiesProvider) {
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.getStartedRepositoryProvider = getStartedRepositoryProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.contentCapabilitiesProvider = contentCapabilitiesProvider;
  }

  @Override
  public GetStartedCarouselViewModel get() {
    // Each call builds a new view model and fetches fresh values from all seven providers; any
    // sharing comes only from how those providers are scoped.
    return newInstance(sitesListRepositoryProvider.get(), schedulerProvider.get(), getStartedRepositoryProvider.get(), cardConverterProvider.get(), productEventLoggerProvider.get(), siteLayoutRepositoryProvider.get(), contentCapabilitiesProvider.get());
  }

  /**
   * Static alternative to the constructor with the identical parameter list, so both routes
   * produce equivalent factories.
   */
  public static GetStartedCarouselViewModel_Factory create(
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GetStartedRepository> getStartedRepositoryProvider,
      Provider<GetStartedCarouselCardConverter> cardConverterProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<ContentCapabilities> contentCapabilitiesProvider) {
    return new GetStartedCarouselViewModel_Factory(sitesListRepositoryProvider, schedulerProvider, getStartedRepositoryProvider, cardConverterProvider, productEventLoggerProvider, siteLayoutRepositoryProvider, contentCapabilitiesProvider);
  }

  /**
   * Direct construction path for callers that already hold the seven objects; its parameter order
   * must stay aligned with the order get() passes them in.
   */
  public static GetStartedCarouselViewModel newInstance(SitesListRepository sitesListRepository,
      SchedulerProvider schedulerProvider, GetStartedRepository getStartedRepository,
      GetStartedCarouselCardConverter cardConverter, ProductEventLogger productEventLogger,
      SiteLayoutRepository siteLayoutRepository, ContentCapabilities contentCapabilities) {
    return new GetStartedCarouselViewModel(sitesListRepository, schedulerProvider, getStartedRepository, cardConverter, productEventLogger, siteLayoutRepository, contentCapabilities);
  }
}
