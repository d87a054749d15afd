/*
 * Supplies ConversionsRepository instances from providers of the analytics client, auth store,
 * time helper and conversions cache. get resolves all four at call time and forwards them to
 * newInstance, which calls the repository constructor in the same order. create builds the factory
 * from providers, and the factory holds no other state.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.ConversionsCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversionsRepository_Factory implements Factory<ConversionsRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  /**
   * Takes the same four provider types, in the same order, as AbandonedCartRepository_Factory.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ConversionsCache> cacheProvider;

  public ConversionsRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<ConversionsCache> cacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ConversionsRepository get() {
    // Each call builds a new repository, and the providers are not resolved until this point.
    return newInstance(analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), cacheProvider.get());
  }

  public static ConversionsRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<ConversionsCache> cacheProvider) {
    return new ConversionsRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider);
  }

  public static ConversionsRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, ConversionsCache cache) {
    return new ConversionsRepository(analyticsClient, authStore, timeHelper, cache);
  }
}
