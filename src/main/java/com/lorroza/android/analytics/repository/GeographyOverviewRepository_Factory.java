/*
 * Supplies GeographyOverviewRepository objects through Dagger's Factory interface, using providers
 * for the analytics client, auth store, time helper and geography overview cache. get resolves
 * each provider afresh and passes the four values to newInstance, which invokes the constructor.
 * create is a static shorthand for the constructor with the same providers. Nothing is cached
 * here, so sharing of instances is governed by the providers' own scoping.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.GeographyOverviewCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeographyOverviewRepository_Factory implements Factory<GeographyOverviewRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<GeographyOverviewCache> cacheProvider;

  public GeographyOverviewRepository_Factory(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<GeographyOverviewCache> cacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Constructs a new repository on every call. The arguments follow the constructor order: client,
   * auth store, time helper, cache.
   */
  @Override
  public GeographyOverviewRepository get() {
    return newInstance(
        analyticsClientProvider.get(),
        authStoreProvider.get(),
        timeHelperProvider.get(),
        cacheProvider.get());
  }

  public static GeographyOverviewRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<GeographyOverviewCache> cacheProvider) {
    return new GeographyOverviewRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider);
  }

  /**
   * Takes dependencies that are already resolved, so no provider is consulted and no shared
   * instance is reused.
   */
  public static GeographyOverviewRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, GeographyOverviewCache cache) {
    return new GeographyOverviewRepository(analyticsClient, authStore, timeHelper, cache);
  }
}
