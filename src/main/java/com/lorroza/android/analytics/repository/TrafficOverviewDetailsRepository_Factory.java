/*
 * Builds TrafficOverviewDetailsRepository objects for Dagger from six providers, one for each
 * constructor argument. The constructor and the static create method only store the providers. A
 * get call asks each provider for a value in the repository's parameter order and passes the
 * values to newInstance, which runs the repository constructor. newInstance can also be called
 * with ready-made dependencies, bypassing the providers entirely.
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

public final class TrafficOverviewDetailsRepository_Factory implements Factory<TrafficOverviewDetailsRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * Provides a TrafficOverviewCache, the same cache type the card repository factory uses, so
   * sharing between the two repositories depends on what this provider returns.
   */
  private final Provider<TrafficOverviewCache> cacheProvider;

  private final Provider<GranularityHelper> granularityHelperProvider;

  private final Provider<ComparisonHelper> comparisonHelperProvider;

  /**
   * Keeps the providers without validation; a null provider only surfaces as a failure when get
   * calls it.
   */
  public TrafficOverviewDetailsRepository_Factory(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<TrafficOverviewCache> cacheProvider,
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
   * Builds a new repository on every call, since newInstance always runs the constructor; whether
   * the dependencies are shared is up to each provider.
   */
  @Override
  public TrafficOverviewDetailsRepository get() {
    return newInstance(analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), cacheProvider.get(), granularityHelperProvider.get(), comparisonHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same six providers in the same order.
   */
  public static TrafficOverviewDetailsRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<TrafficOverviewCache> cacheProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    return new TrafficOverviewDetailsRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider, granularityHelperProvider, comparisonHelperProvider);
  }

  /**
   * Argument order must follow the repository constructor: client, auth store, time helper, cache,
   * granularity helper, comparison helper.
   */
  public static TrafficOverviewDetailsRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, TrafficOverviewCache cache,
      GranularityHelper granularityHelper, ComparisonHelper comparisonHelper) {
    return new TrafficOverviewDetailsRepository(analyticsClient, authStore, timeHelper, cache, granularityHelper, comparisonHelper);
  }
}
