/*
 * Builds TrafficOverviewCardRepository objects for Dagger from six providers, one for each
 * constructor argument. The constructor and the static create method only keep the providers. On
 * each get call, every provider is asked for a value in the repository's parameter order, and the
 * values are handed to newInstance, which runs the repository constructor. Callers that already
 * hold the dependencies can use newInstance directly and skip the providers.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.TrafficOverviewCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewCardRepository_Factory implements Factory<TrafficOverviewCardRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * The cache type here is TrafficOverviewCache, the same type the details repository factory
   * takes, so whether both repositories see one cache depends on what this provider returns.
   */
  private final Provider<TrafficOverviewCache> cacheProvider;

  private final Provider<GranularityHelper> granularityHelperProvider;

  private final Provider<ComparisonHelper> comparisonHelperProvider;

  /**
   * Stores the six providers as given, with no null checks, so a missing provider only fails
   * later, inside get.
   */
  public TrafficOverviewCardRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<TrafficOverviewCache> cacheProvider,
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
   * Each call yields a new repository, because newInstance always runs the constructor, even when
   * the providers hand back shared dependencies.
   */
  @Override
  public TrafficOverviewCardRepository get() {
    return newInstance(analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), cacheProvider.get(), granularityHelperProvider.get(), comparisonHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same six providers in the same order.
   */
  public static TrafficOverviewCardRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<TrafficOverviewCache> cacheProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    return new TrafficOverviewCardRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider, granularityHelperProvider, comparisonHelperProvider);
  }

  /**
   * Arguments must match the repository constructor's order: client, auth store, time helper,
   * cache, granularity helper, comparison helper.
   */
  public static TrafficOverviewCardRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, TrafficOverviewCache cache,
      GranularityHelper granularityHelper, ComparisonHelper comparisonHelper) {
    return new TrafficOverviewCardRepository(analyticsClient, authStore, timeHelper, cache, granularityHelper, comparisonHelper);
  }
}
