/*
 * Constructs SiteLayoutRepository objects from the app client, auth store, site config repository
 * and a boolean feature flag. The four providers are stored at construction and read in get(),
 * whose results pass through newInstance to the repository constructor. The flag is read on each
 * call, so repositories built at different times can see different flag values if the provider's
 * answer changes.
 */
package com.lorroza.android.squarespaceapp.repository;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.siteconfig.repository.SiteConfigRepository;
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteLayoutRepository_Factory implements Factory<SiteLayoutRepository> {
  private final Provider<SquarespaceAppClient> squarespaceAppClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SiteConfigRepository> siteConfigRepositoryProvider;

  /**
   * Supplies a boxed Boolean, but newInstance takes a primitive boolean. The value is therefore
   * unboxed in get(), and a null from this provider would throw NullPointerException there.
   */
  private final Provider<Boolean> updateNavViaBffFeatureFlagProvider;

  public SiteLayoutRepository_Factory(Provider<SquarespaceAppClient> squarespaceAppClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<Boolean> updateNavViaBffFeatureFlagProvider) {
    this.squarespaceAppClientProvider = squarespaceAppClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.siteConfigRepositoryProvider = siteConfigRepositoryProvider;
    this.updateNavViaBffFeatureFlagProvider = updateNavViaBffFeatureFlagProvider;
  }

  @Override
  public SiteLayoutRepository get() {
    return newInstance(squarespaceAppClientProvider.get(), authStoreProvider.get(), siteConfigRepositoryProvider.get(), updateNavViaBffFeatureFlagProvider.get());
  }

  public static SiteLayoutRepository_Factory create(
      Provider<SquarespaceAppClient> squarespaceAppClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<SiteConfigRepository> siteConfigRepositoryProvider,
      Provider<Boolean> updateNavViaBffFeatureFlagProvider) {
    return new SiteLayoutRepository_Factory(squarespaceAppClientProvider, authStoreProvider, siteConfigRepositoryProvider, updateNavViaBffFeatureFlagProvider);
  }

  /**
   * Because this takes a primitive, the repository constructor never receives a null flag.
   */
  public static SiteLayoutRepository newInstance(SquarespaceAppClient squarespaceAppClient,
      AuthStore authStore, SiteConfigRepository siteConfigRepository,
      boolean updateNavViaBffFeatureFlag) {
    return new SiteLayoutRepository(squarespaceAppClient, authStore, siteConfigRepository, updateNavViaBffFeatureFlag);
  }
}
