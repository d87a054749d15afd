/*
 * Builds CommerceTabFeatureFlag instances for dependency injection from two providers, one for
 * SiteConfigRepository and one for SitesListRepository. Neither provider is touched until get()
 * runs. create wraps the providers in a new factory, and newInstance skips the providers when the
 * caller already holds both repositories.
 */
package com.lorroza.android.squarespaceapp.featureflags;

import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.sitelist.repository.SitesListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceTabFeatureFlag_Factory implements Factory<CommerceTabFeatureFlag> {
  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  private final Provider<SitesListRepository> sitesListRepositoryProvider;

  public CommerceTabFeatureFlag_Factory(
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider) {
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.sitesListRepositoryProvider = sitesListRepositoryProvider;
  }

  @Override
  public CommerceTabFeatureFlag get() {
    // Java evaluates arguments left to right, so the site config repository is obtained before the
    // sites list repository. This order matches the flag's constructor parameters.
    return newInstance(siteConfigRepositoryProvider.get(), sitesListRepositoryProvider.get());
  }

  public static CommerceTabFeatureFlag_Factory create(
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<SitesListRepository> sitesListRepositoryProvider) {
    return new CommerceTabFeatureFlag_Factory(siteConfigRepositoryProvider, sitesListRepositoryProvider);
  }

  public static CommerceTabFeatureFlag newInstance(SiteConfigRepository siteConfigRepository,
      SitesListRepository sitesListRepository) {
    return new CommerceTabFeatureFlag(siteConfigRepository, sitesListRepository);
  }
}
