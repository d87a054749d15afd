/*
 * Supplies PopularContentRepository objects to Dagger from providers of the analytics client, auth
 * store, popular content cache and time helper. get resolves every provider on each call and
 * passes the results to newInstance, which invokes the constructor. create simply wraps the
 * providers. No instance is kept, so any sharing comes from the providers themselves.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.PopularContentCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularContentRepository_Factory implements Factory<PopularContentRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<PopularContentCache> popularContentCacheProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public PopularContentRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<PopularContentCache> popularContentCacheProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.popularContentCacheProvider = popularContentCacheProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  /**
   * Builds a new repository per call after asking each provider once.
   */
  @Override
  public PopularContentRepository get() {
    return newInstance(
        analyticsClientProvider.get(),
        authStoreProvider.get(),
        popularContentCacheProvider.get(),
        timeHelperProvider.get());
  }

  public static PopularContentRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<PopularContentCache> popularContentCacheProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new PopularContentRepository_Factory(analyticsClientProvider, authStoreProvider, popularContentCacheProvider, timeHelperProvider);
  }

  /**
   * This constructor takes the cache before the time helper, unlike the purchase funnel
   * repository. Both are distinct types, so a wrong order fails to compile instead of miswiring.
   */
  public static PopularContentRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, PopularContentCache popularContentCache, TimeHelper timeHelper) {
    return new PopularContentRepository(analyticsClient, authStore, popularContentCache, timeHelper);
  }
}
