/*
 * Builds TrafficSourcesRepository objects for Dagger from four providers: client, auth store, time
 * helper and cache. The constructor and create only store the providers. Each get call asks every
 * provider for a value in the repository's parameter order and passes the values to newInstance,
 * which runs the constructor. newInstance can also be called directly with ready dependencies,
 * skipping the providers.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.TrafficSourcesCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficSourcesRepository_Factory implements Factory<TrafficSourcesRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * The cache provider matters most here, since the repository keeps its range-keyed results and
   * its error flag in that cache.
   */
  private final Provider<TrafficSourcesCache> trafficSourcesCacheProvider;

  public TrafficSourcesRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<TrafficSourcesCache> trafficSourcesCacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.trafficSourcesCacheProvider = trafficSourcesCacheProvider;
  }

  @Override
  public TrafficSourcesRepository get() {
    return newInstance(analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), trafficSourcesCacheProvider.get());
  }

  public static TrafficSourcesRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<TrafficSourcesCache> trafficSourcesCacheProvider) {
    return new TrafficSourcesRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, trafficSourcesCacheProvider);
  }

  /**
   * Arguments follow the repository constructor's order: client, auth store, time helper, cache.
   */
  public static TrafficSourcesRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, TrafficSourcesCache trafficSourcesCache) {
    return new TrafficSourcesRepository(analyticsClient, authStore, timeHelper, trafficSourcesCache);
  }
}
