/*
 * Constructs PurchaseFunnelRepository objects for Dagger from providers of the analytics client,
 * auth store, time helper and purchase funnel cache. get obtains a value from each provider and
 * hands them to newInstance, which calls the constructor. create only builds a factory around the
 * given providers. The factory stores nothing but the providers.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.PurchaseFunnelCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFunnelRepository_Factory implements Factory<PurchaseFunnelRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<PurchaseFunnelCache> purchaseFunnelCacheProvider;

  public PurchaseFunnelRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<PurchaseFunnelCache> purchaseFunnelCacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.purchaseFunnelCacheProvider = purchaseFunnelCacheProvider;
  }

  /**
   * Every call re-queries the providers and returns a fresh repository, whose arguments follow the
   * order client, auth store, time helper, cache.
   */
  @Override
  public PurchaseFunnelRepository get() {
    return newInstance(
        analyticsClientProvider.get(),
        authStoreProvider.get(),
        timeHelperProvider.get(),
        purchaseFunnelCacheProvider.get());
  }

  public static PurchaseFunnelRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<PurchaseFunnelCache> purchaseFunnelCacheProvider) {
    return new PurchaseFunnelRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, purchaseFunnelCacheProvider);
  }

  /**
   * Skips the providers and constructs the repository from values the caller already holds.
   */
  public static PurchaseFunnelRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, PurchaseFunnelCache purchaseFunnelCache) {
    return new PurchaseFunnelRepository(analyticsClient, authStore, timeHelper, purchaseFunnelCache);
  }
}
