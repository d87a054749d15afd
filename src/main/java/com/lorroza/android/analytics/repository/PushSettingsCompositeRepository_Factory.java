/*
 * Builds PushSettingsCompositeRepository objects for Dagger. It combines a SitesRepository with
 * the auth store, the push registration client and the push settings cache. get takes one value
 * from each of the four providers and passes them to newInstance, which runs the constructor.
 * create wraps the providers in a new factory.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.push.PushRegistrationClient;
import com.lorroza.android.analytics.store.PushSettingsCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingsCompositeRepository_Factory implements Factory<PushSettingsCompositeRepository> {
  /**
   * This dependency is another repository rather than a client. Building the composite therefore
   * relies on whatever this provider supplies for sites data.
   */
  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<PushRegistrationClient> registrationClientProvider;

  private final Provider<PushSettingsCache> pushSettingsCacheProvider;

  public PushSettingsCompositeRepository_Factory(
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<PushRegistrationClient> registrationClientProvider,
      Provider<PushSettingsCache> pushSettingsCacheProvider) {
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.registrationClientProvider = registrationClientProvider;
    this.pushSettingsCacheProvider = pushSettingsCacheProvider;
  }

  /**
   * Calls each provider once per invocation and returns a new composite repository every time.
   */
  @Override
  public PushSettingsCompositeRepository get() {
    return newInstance(
        sitesRepositoryProvider.get(),
        authStoreProvider.get(),
        registrationClientProvider.get(),
        pushSettingsCacheProvider.get());
  }

  public static PushSettingsCompositeRepository_Factory create(
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<PushRegistrationClient> registrationClientProvider,
      Provider<PushSettingsCache> pushSettingsCacheProvider) {
    return new PushSettingsCompositeRepository_Factory(sitesRepositoryProvider, authStoreProvider, registrationClientProvider, pushSettingsCacheProvider);
  }

  /**
   * The cache parameter here is fed from pushSettingsCacheProvider in get; the order must match
   * the constructor.
   */
  public static PushSettingsCompositeRepository newInstance(SitesRepository sitesRepository,
      AuthStore authStore, PushRegistrationClient registrationClient, PushSettingsCache cache) {
    return new PushSettingsCompositeRepository(sitesRepository, authStore, registrationClient, cache);
  }
}
