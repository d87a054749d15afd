/*
 * Creates GoogleSearchRepository objects for Dagger from providers of the analytics client, auth
 * store, time helper and Google search cache. get pulls one value from each provider and forwards
 * them to newInstance, which calls the constructor. create only wraps the providers in a new
 * factory. The factory holds no state besides the four providers.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.GoogleSearchCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchRepository_Factory implements Factory<GoogleSearchRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<GoogleSearchCache> cacheProvider;

  public GoogleSearchRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<GoogleSearchCache> cacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Each call queries all four providers and builds a fresh repository. A shared repository
   * results only if the caller or the provider bindings reuse it.
   */
  @Override
  public GoogleSearchRepository get() {
    return newInstance(
        analyticsClientProvider.get(),
        authStoreProvider.get(),
        timeHelperProvider.get(),
        cacheProvider.get());
  }

  public static GoogleSearchRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<GoogleSearchCache> cacheProvider) {
    return new GoogleSearchRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider);
  }

  /**
   * Direct construction path. The argument order (client, auth store, time helper, cache) must
   * match the repository constructor.
   */
  public static GoogleSearchRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, GoogleSearchCache cache) {
    return new GoogleSearchRepository(analyticsClient, authStore, timeHelper, cache);
  }
}
