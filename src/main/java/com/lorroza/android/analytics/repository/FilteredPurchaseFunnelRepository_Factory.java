/*
 * Builds FilteredPurchaseFunnelRepository objects for Dagger's Factory contract from five
 * providers: the analytics client, the auth store, the time helper, the plain purchase funnel
 * cache and the filtered purchase funnel cache. create wraps the providers in a factory. get takes
 * one value from each provider on every call and hands them to newInstance, which calls the
 * repository constructor directly. The factory keeps no state beyond its providers, so whether
 * repeated get calls share dependencies depends only on how those providers are scoped.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.store.PurchaseFunnelCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredPurchaseFunnelRepository_Factory implements Factory<FilteredPurchaseFunnelRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<PurchaseFunnelCache> cacheProvider;

  /**
   * The repository needs both the unfiltered and the filtered funnel cache. These are separate
   * providers of different types, so swapping them breaks compilation rather than silently mixing
   * the caches.
   */
  private final Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider;

  public FilteredPurchaseFunnelRepository_Factory(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<PurchaseFunnelCache> cacheProvider,
      Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cacheProvider = cacheProvider;
    this.filteredPurchaseFunnelCacheProvider = filteredPurchaseFunnelCacheProvider;
  }

  /**
   * Asks every provider again on each call, in constructor-argument order, and always returns a
   * newly constructed repository.
   */
  @Override
  public FilteredPurchaseFunnelRepository get() {
    return newInstance(
        analyticsClientProvider.get(),
        authStoreProvider.get(),
        timeHelperProvider.get(),
        cacheProvider.get(),
        filteredPurchaseFunnelCacheProvider.get());
  }

  public static FilteredPurchaseFunnelRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<PurchaseFunnelCache> cacheProvider,
      Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider) {
    return new FilteredPurchaseFunnelRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider, filteredPurchaseFunnelCacheProvider);
  }

  public static FilteredPurchaseFunnelRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, PurchaseFunnelCache cache,
      FilteredPurchaseFunnelCache filteredPurchaseFunnelCache) {
    return new FilteredPurchaseFunnelRepository(analyticsClient, authStore, timeHelper, cache, filteredPurchaseFunnelCache);
  }
}
