/*
 * Builds SubscribersRepository objects for Dagger from six providers, one for each argument of the
 * repository constructor. The constructor and the static create method only store the providers.
 * Each get call asks every provider for a value, in the repository's parameter order, and passes
 * the values to newInstance, which calls the repository constructor. Code that already holds the
 * dependencies can call newInstance directly and skip the providers.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.SubscribersCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribersRepository_Factory implements Factory<SubscribersRepository> {
  /**
   * Supplies the API client passed first to the repository; the other five provider fields follow
   * the same pattern, one per constructor argument, in the same order.
   */
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SubscribersCache> cacheProvider;

  private final Provider<GranularityHelper> granularityHelperProvider;

  private final Provider<ComparisonHelper> comparisonHelperProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails when get
   * dereferences it.
   */
  public SubscribersRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SubscribersCache> cacheProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cacheProvider = cacheProvider;
    this.granularityHelperProvider = granularityHelperProvider;
    this.comparisonHelperProvider = comparisonHelperProvider;
  }

  /**
   * Builds a new repository on every call, because newInstance always runs the constructor;
   * whether the six dependencies are shared between repositories depends on what each provider
   * returns.
   */
  @Override
  public SubscribersRepository get() {
    return newInstance(analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), cacheProvider.get(), granularityHelperProvider.get(), comparisonHelperProvider.get());
  }

  /**
   * Static form of the constructor, with the same parameter order and no extra checks.
   */
  public static SubscribersRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SubscribersCache> cacheProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    return new SubscribersRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider, granularityHelperProvider, comparisonHelperProvider);
  }

  /**
   * Arguments must stay in the repository constructor's order: client, auth store, time helper,
   * cache, granularity helper, comparison helper.
   */
  public static SubscribersRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, SubscribersCache cache,
      GranularityHelper granularityHelper, ComparisonHelper comparisonHelper) {
    return new SubscribersRepository(analyticsClient, authStore, timeHelper, cache, granularityHelper, comparisonHelper);
  }
}
