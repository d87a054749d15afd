/*
 * Builds BlogManagerViewModel for Dagger from ten providers that the factory keeps from
 * construction: four repositories, a scheduler provider, two event loggers, a converter, editor
 * settings and a feature client. get() asks every provider for a value and hands the values to
 * newInstance, which calls the view model constructor with the same ten arguments in the same
 * order. create and the public constructor are equivalent ways to build the factory.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorSettings;
import com.lorroza.android.squarespaceapp.conversion.BlogManagerConverter;
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository;
import com.lorroza.android.squarespaceapp.repository.BlogPostRepository;
import com.lorroza.android.squarespaceapp.repository.BlogRepository;
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository;
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider;
import com.lorroza.android.tracking.LegacyEventLogger;
import com.lorroza.android.tracking.product.ProductEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogManagerViewModel_Factory implements Factory<BlogManagerViewModel> {
  private final Provider<BlogRepository> blogRepositoryProvider;

  private final Provider<BlogPostRepository> blogPostRepositoryProvider;

  private final Provider<SiteLayoutRepository> siteLayoutRepositoryProvider;

  /**
   * The wrapped type is itself a SchedulerProvider, so this field is a Provider of that provider.
   * get() unwraps one level before passing the value on.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the LegacyEventLogger that the view model receives as its eventLogger argument.
   * productEventLoggerProvider below supplies a separate ProductEventLogger.
   */
  private final Provider<LegacyEventLogger> eventLoggerProvider;

  private final Provider<BlogManagerConverter> blogManagerConverterProvider;

  private final Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<BlogEditorSettings> blogEditorSettingsProvider;

  private final Provider<FeatureClient> featureClientProvider;

  /**
   * The constructor stores each provider without calling it, so no dependency is built until get()
   * runs, and a failing provider is only noticed then.
   */
  public BlogManagerViewModel_Factory(Provider<BlogRepository> blogRepositoryProvider,
      Provider<BlogPostRepository> blogPostRepositoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<BlogManagerConverter> blogManagerConverterProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<BlogEditorSettings> blogEditorSettingsProvider,
      Provider<FeatureClient> featureClientProvider) {
    this.blogRepositoryProvider = blogRepositoryProvider;
    this.blogPostRepositoryProvider = blogPostRepositoryProvider;
    this.siteLayoutRepositoryProvider = siteLayoutRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.blogManagerConverterProvider = blogManagerConverterProvider;
    this.accountPermissionsRepositoryProvider = accountPermissionsRepositoryProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.blogEditorSettingsProvider = blogEditorSettingsProvider;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public BlogManagerViewModel get() {
    // The providers are read left to right in constructor order. If one throws, the providers
    // before it have already been asked for a value and the rest have not. Each call yields a new
    // BlogManagerViewModel built from whatever each provider returns at that moment.
    return newInstance(blogRepositoryProvider.get(), blogPostRepositoryProvider.get(), siteLayoutRepositoryProvider.get(), schedulerProvider.get(), eventLoggerProvider.get(), blogManagerConverterProvider.get(), accountPermissionsRepositoryProvider.get(), productEventLoggerProvider.get(), blogEditorSettingsProvider.get(), featureClientProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order. All ten Provider
   * type arguments differ, so passing two providers in the wrong order fails to compile rather
   * than wiring the wrong dependency.
   */
  public static BlogManagerViewModel_Factory create(
      Provider<BlogRepository> blogRepositoryProvider,
      Provider<BlogPostRepository> blogPostRepositoryProvider,
      Provider<SiteLayoutRepository> siteLayoutRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LegacyEventLogger> eventLoggerProvider,
      Provider<BlogManagerConverter> blogManagerConverterProvider,
      Provider<AccountPermissionsRepository> accountPermissionsRepositoryProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<BlogEditorSettings> blogEditorSettingsProvider,
      Provider<FeatureClient> featureClientProvider) {
    return new BlogManagerViewModel_Factory(blogRepositoryProvider, blogPostRepositoryProvider, siteLayoutRepositoryProvider, schedulerProvider, eventLoggerProvider, blogManagerConverterProvider, accountPermissionsRepositoryProvider, productEventLoggerProvider, blogEditorSettingsProvider, featureClientProvider);
  }

  /**
   * Lets callers outside the Dagger graph build the view model with explicit dependencies and no
   * providers.
   */
  public static BlogManagerViewModel newInstance(BlogRepository blogRepository,
      BlogPostRepository blogPostRepository, SiteLayoutRepository siteLayoutRepository,
      SchedulerProvider schedulerProvider, LegacyEventLogger eventLogger,
      BlogManagerConverter blogManagerConverter,
      AccountPermissionsRepository accountPermissionsRepository,
      ProductEventLogger productEventLogger, BlogEditorSettings blogEditorSettings,
      FeatureClient featureClient) {
    return new BlogManagerViewModel(blogRepository, blogPostRepository, siteLayoutRepository, schedulerProvider, eventLogger, blogManagerConverter, accountPermissionsRepository, productEventLogger, blogEditorSettings, featureClient);
  }
}
