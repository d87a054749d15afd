/*
 * Provides TaxonomyWebsiteRepository objects built from Android Resources and a
 * SiteConfigRepository. The constructor and create store both providers, and they are resolved
 * only in get(). get() then delegates to newInstance for the actual constructor call.
 */
package com.lorroza.android.squarespaceapp.repository;

import android.content.res.Resources;

import com.lorroza.android.siteconfig.repository.SiteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxonomyWebsiteRepository_Factory implements Factory<TaxonomyWebsiteRepository> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  public TaxonomyWebsiteRepository_Factory(Provider<Resources> resourcesProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
  }

  /**
   * Resources are resolved before the site config on each call, following the constructor's
   * parameter order. If the first provider throws, the second is never read.
   */
  @Override
  public TaxonomyWebsiteRepository get() {
    return newInstance(resourcesProvider.get(), siteConfigRepositoryProvider.get());
  }

  public static TaxonomyWebsiteRepository_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider) {
    return new TaxonomyWebsiteRepository_Factory(resourcesProvider, siteConfigRepositoryProvider);
  }

  public static TaxonomyWebsiteRepository newInstance(Resources resources,
      SiteConfigRepository siteConfigRepository) {
    return new TaxonomyWebsiteRepository(resources, siteConfigRepository);
  }
}
