/*
 * Supplies AbandonedCartRepository instances by holding providers for the analytics client, auth
 * store, time helper and abandoned-cart cache. get resolves each provider and hands the values to
 * newInstance, which calls the repository's injected constructor in the same order. The repository
 * class is marked singleton, so the component decides how often get is called, and this factory
 * itself caches nothing.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AbandonedCartCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbandonedCartRepository_Factory implements Factory<AbandonedCartRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<AbandonedCartCache> abandonedCartCacheProvider;

  public AbandonedCartRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<AbandonedCartCache> abandonedCartCacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.abandonedCartCacheProvider = abandonedCartCacheProvider;
  }

  @Override
  public AbandonedCartRepository get() {
    // Resolution order matches the constructor parameters: client, auth store, time helper, then
    // cache.
    return newInstance(analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), abandonedCartCacheProvider.get());
  }

  public static AbandonedCartRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<AbandonedCartCache> abandonedCartCacheProvider) {
    return new AbandonedCartRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, abandonedCartCacheProvider);
  }

  public static AbandonedCartRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, AbandonedCartCache cache) {
    // Lets callers that already hold the dependencies build a repository without going through
    // providers.
    return new AbandonedCartRepository(analyticsClient, authStore, timeHelper, cache);
  }
}
