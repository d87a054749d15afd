/*
 * Creates SettingsRepository objects for Dagger from providers of the analytics client, auth store
 * and settings cache. get resolves all three providers and passes the values to newInstance, which
 * calls the constructor. create wraps the providers in a new factory. No repository instance is
 * retained here.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.SettingsCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SettingsCache> settingsCacheProvider;

  public SettingsRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<SettingsCache> settingsCacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.settingsCacheProvider = settingsCacheProvider;
  }

  /**
   * Asks each provider again on every call and returns a newly built repository.
   */
  @Override
  public SettingsRepository get() {
    return newInstance(
        analyticsClientProvider.get(),
        authStoreProvider.get(),
        settingsCacheProvider.get());
  }

  public static SettingsRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<SettingsCache> settingsCacheProvider) {
    return new SettingsRepository_Factory(analyticsClientProvider, authStoreProvider, settingsCacheProvider);
  }

  /**
   * Direct construction from resolved dependencies in constructor order: client, auth store,
   * cache.
   */
  public static SettingsRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, SettingsCache settingsCache) {
    return new SettingsRepository(analyticsClient, authStore, settingsCache);
  }
}
