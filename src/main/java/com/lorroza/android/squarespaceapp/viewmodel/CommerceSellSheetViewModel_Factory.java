/*
 * Builds CommerceSellSheetViewModel objects for Dagger. It holds one Provider per constructor
 * dependency and resolves all ten each time get() runs. The static create method wraps ten
 * providers into a factory. newInstance makes the plain constructor call, so a caller that already
 * has built dependencies can skip the providers. Whether dependencies are shared or fresh between
 * view models depends on how each provider is scoped, not on this class. The argument order in the
 * constructor, create and newInstance must match the view model's constructor order.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.commerce.pos.settings.SettingsRepository;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.ProductEventLogger;
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider;
import com.lorroza.android.mobileweb.util.MobileWebPagesChecker;
import com.lorroza.android.products.repo.PageCollectionRepository;
import com.lorroza.android.products.repo.ProductRepository;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.squarespaceapp.conversion.SellSheetConverter;
import com.lorroza.android.squarespaceapp.util.ContentPermissionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call builds a new view model. Two calls with unscoped providers give two view models
 * with separate dependency objects, while a singleton-scoped provider hands both the same object.
 */
public final class CommerceSellSheetViewModel_Factory implements Factory<CommerceSellSheetViewModel> {
  /**
   * Fields hold providers unresolved. Nothing is fetched until get() runs, so building the factory
   * never builds a dependency.
   */
  private final Provider<SellSheetConverter> converterProvider;

  private final Provider<ContentPermissionChecker> contentPermissionCheckerProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<PageCollectionRepository> pageCollectionRepositoryProvider;

  /**
   * This is a Provider of SchedulerProvider, so schedulerProvider.get() yields the
   * SchedulerProvider itself, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider;

  /**
   * Stores references without null checks. A null provider only fails, with a
   * NullPointerException, when get() dereferences it.
   */
  public CommerceSellSheetViewModel_Factory(Provider<SellSheetConverter> converterProvider,
      Provider<ContentPermissionChecker> contentPermissionCheckerProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<PageCollectionRepository> pageCollectionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider) {
    this.converterProvider = converterProvider;
    this.contentPermissionCheckerProvider = contentPermissionCheckerProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.pageCollectionRepositoryProvider = pageCollectionRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mobileWebPagesCheckerProvider = mobileWebPagesCheckerProvider;
  }

  @Override
  public CommerceSellSheetViewModel get() {
    // Java evaluates arguments left to right, so providers are asked in parameter order, converter
    // first and mobile-web checker last. An exception from any provider aborts the build before
    // the constructor runs.
    return newInstance(converterProvider.get(), contentPermissionCheckerProvider.get(), siteConfigRepositoryProvider.get(), productEventLoggerProvider.get(), pageCollectionRepositoryProvider.get(), schedulerProvider.get(), productRepositoryProvider.get(), eventTrackerProvider.get(), settingsRepositoryProvider.get(), mobileWebPagesCheckerProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, taking the ten providers in the
   * same order.
   */
  public static CommerceSellSheetViewModel_Factory create(
      Provider<SellSheetConverter> converterProvider,
      Provider<ContentPermissionChecker> contentPermissionCheckerProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<PageCollectionRepository> pageCollectionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MobileWebPagesChecker> mobileWebPagesCheckerProvider) {
    return new CommerceSellSheetViewModel_Factory(converterProvider, contentPermissionCheckerProvider, siteConfigRepositoryProvider, productEventLoggerProvider, pageCollectionRepositoryProvider, schedulerProvider, productRepositoryProvider, eventTrackerProvider, settingsRepositoryProvider, mobileWebPagesCheckerProvider);
  }

  /**
   * Makes the direct constructor call that get() delegates to, with already-resolved dependencies
   * and no provider lookups.
   */
  public static CommerceSellSheetViewModel newInstance(SellSheetConverter converter,
      ContentPermissionChecker contentPermissionChecker, SiteConfigRepository siteConfigRepository,
      ProductEventLogger productEventLogger, PageCollectionRepository pageCollectionRepository,
      SchedulerProvider schedulerProvider, ProductRepository productRepository,
      EventTracker eventTracker, SettingsRepository settingsRepository,
      MobileWebPagesChecker mobileWebPagesChecker) {
    return new CommerceSellSheetViewModel(converter, contentPermissionChecker, siteConfigRepository, productEventLogger, pageCollectionRepository, schedulerProvider, productRepository, eventTracker, settingsRepository, mobileWebPagesChecker);
  }
}
