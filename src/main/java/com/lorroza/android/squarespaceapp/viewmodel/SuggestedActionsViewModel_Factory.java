/*
 * Constructs SuggestedActionsViewModel for Dagger from eight providers: site configuration, sites
 * list, blog and page collection repositories, a scheduler provider, a converter and two event
 * loggers. The constructor or create stores the providers. Each get resolves all eight once and
 * forwards them through newInstance to the view model constructor. The SchedulerProvider used here
 * comes from the squarespaceapp.schedulers package, not from commons.rx.scheduler as in the sites
 * list and startup factories, so the two are distinct types.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.products.repo.PageCollectionRepository;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.sitelist.repository.SitesListRepository;
import com.lorroza.android.squarespaceapp.conversion.SuggestedActionsConverter;
import com.lorroza.android.squarespaceapp.repository.BlogRepository;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestedActionsViewModel_Factory implements Factory<SuggestedActionsViewModel> {
  /**
   * Held as a provider so nothing is resolved until get runs.
   */
  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  private final Provider<BlogRepository> blogRepositoryProvider;

  private final Provider<PageCollectionRepository> pageCollectionRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Becomes the view model's converter argument, its sixth constructor parameter.
   */
  private final Provider<SuggestedActionsConverter> converterProvider;

  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  /**
   * Stores the eight providers unchecked, so a null one fails with a NullPointerException on the
   * next get.
   */
  public SuggestedActionsViewModel_Factory(
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<BlogRepository> blogRepositoryProvider,
      Provider<PageCollectionRepository> pageCollectionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SuggestedActionsConverter> converterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
    this.blogRepositoryProvider = blogRepositoryProvider;
    this.pageCollectionRepositoryProvider = pageCollectionRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.converterProvider = converterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
  }

  @Override
  public SuggestedActionsViewModel get() {
    // Providers are queried left to right, site configuration first and the product logger last.
    // If one throws, the view model is not created and the remaining providers are not asked. get
    // keeps no cache, so every call yields a new SuggestedActionsViewModel.
    return newInstance(siteConfigRepositoryProvider.get(), sitesListRepositoryProvider.get(), blogRepositoryProvider.get(), pageCollectionRepositoryProvider.get(), schedulerProvider.get(), converterProvider.get(), eventLoggerProvider.get(), productEventLoggerProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory each time.
   */
  public static SuggestedActionsViewModel_Factory create(
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider,
      Provider<BlogRepository> blogRepositoryProvider,
      Provider<PageCollectionRepository> pageCollectionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SuggestedActionsConverter> converterProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider) {
    return new SuggestedActionsViewModel_Factory(siteConfigRepositoryProvider, sitesListRepositoryProvider, blogRepositoryProvider, pageCollectionRepositoryProvider, schedulerProvider, converterProvider, eventLoggerProvider, productEventLoggerProvider);
  }

  /**
   * Arguments pass by position only, so this call must follow any change to the parameter order of
   * the SuggestedActionsViewModel constructor.
   */
  public static SuggestedActionsViewModel newInstance(SiteConfigRepository siteConfigRepository,
      SitesListRepository sitesListRepository, BlogRepository blogRepository,
      PageCollectionRepository pageCollectionRepository, SchedulerProvider schedulerProvider,
      SuggestedActionsConverter converter, LegacyEventLogger eventLogger,
      ProductEventLogger productEventLogger) {
    return new SuggestedActionsViewModel(siteConfigRepository, sitesListRepository, blogRepository, pageCollectionRepository, schedulerProvider, converter, eventLogger, productEventLogger);
  }
}
