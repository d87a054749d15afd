/*
 * Produces SitesRepository objects for Dagger from an authentication client provider and a sites
 * cache provider. get resolves both and passes them to newInstance, which calls the constructor.
 * create wraps the providers in a new factory.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.store.SitesCache;
import com.lorroza.android.squarespaceapi.AuthenticationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SitesRepository_Factory implements Factory<SitesRepository> {
  private final Provider<AuthenticationClient> authenticationClientProvider;

  private final Provider<SitesCache> cacheProvider;

  public SitesRepository_Factory(Provider<AuthenticationClient> authenticationClientProvider,
      Provider<SitesCache> cacheProvider) {
    this.authenticationClientProvider = authenticationClientProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Both providers are queried on every call, and the result is always a newly constructed
   * repository.
   */
  @Override
  public SitesRepository get() {
    return newInstance(authenticationClientProvider.get(), cacheProvider.get());
  }

  public static SitesRepository_Factory create(
      Provider<AuthenticationClient> authenticationClientProvider,
      Provider<SitesCache> cacheProvider) {
    return new SitesRepository_Factory(authenticationClientProvider, cacheProvider);
  }

  public static SitesRepository newInstance(AuthenticationClient authenticationClient,
      SitesCache cache) {
    return new SitesRepository(authenticationClient, cache);
  }
}
