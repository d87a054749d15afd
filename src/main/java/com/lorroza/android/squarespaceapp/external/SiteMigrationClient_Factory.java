/*
 * Builds SiteMigrationClient objects from an ApiClient and an AuthStore. create() stores one
 * Provider for each. get() pulls the ApiClient first, then the AuthStore, and hands both to
 * newInstance, which calls the constructor.
 */
package com.lorroza.android.squarespaceapp.external;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapi.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteMigrationClient_Factory implements Factory<SiteMigrationClient> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  /**
   * Only stores the Providers; nothing is resolved until get() is called, so a Provider that fails
   * does so at build time, not here.
   */
  public SiteMigrationClient_Factory(final Provider<ApiClient> apiClientProvider, final Provider<AuthStore> authStoreProvider) {
    this.apiClientProvider = apiClientProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public SiteMigrationClient get() {
    return newInstance(apiClientProvider.get(), authStoreProvider.get());
  }

  public static SiteMigrationClient_Factory create(final Provider<ApiClient> apiClientProvider, final Provider<AuthStore> authStoreProvider) {
    return new SiteMigrationClient_Factory(apiClientProvider, authStoreProvider);
  }

  public static SiteMigrationClient newInstance(final ApiClient apiClient,
      final AuthStore authStore) {
    return new SiteMigrationClient(apiClient, authStore);
  }
}
