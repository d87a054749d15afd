/*
 * Supplies CommerceOverviewRepository instances, which need six collaborators: the analytics
 * client, auth store, time helper, commerce-overview cache, granularity helper and comparison
 * helper. Each is held as a provider and resolved only when get is called, then passed to
 * newInstance in constructor order. create is the static way to assemble the factory, and
 * newInstance builds a repository directly when the values are already at hand. Only the providers
 * are stored, so one factory can produce any number of repositories.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.CommerceOverviewCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceOverviewRepository_Factory implements Factory<CommerceOverviewRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<CommerceOverviewCache> cacheProvider;

  /**
   * The granularity and comparison helpers are the two dependencies here beyond the client, auth
   * store, time helper and cache set that the other repository factories also take.
   */
  private final Provider<GranularityHelper> granularityHelperProvider;

  private final Provider<ComparisonHelper> comparisonHelperProvider;

  public CommerceOverviewRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<CommerceOverviewCache> cacheProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cacheProvider = cacheProvider;
    this.granularityHelperProvider = granularityHelperProvider;
    this.comparisonHelperProvider = comparisonHelperProvider;
  }

  @Override
  public CommerceOverviewRepository get() {
    // The argument order is client, auth store, time helper, cache, granularity helper, then
    // comparison helper; a change to the constructor signature means updating this call, create
    // and newInstance together.
    return newInstance(analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), cacheProvider.get(), granularityHelperProvider.get(), comparisonHelperProvider.get());
  }

  public static CommerceOverviewRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<CommerceOverviewCache> cacheProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    return new CommerceOverviewRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider, granularityHelperProvider, comparisonHelperProvider);
  }

  public static CommerceOverviewRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, CommerceOverviewCache cache,
      GranularityHelper granularityHelper, ComparisonHelper comparisonHelper) {
    return new CommerceOverviewRepository(analyticsClient, authStore, timeHelper, cache, granularityHelper, comparisonHelper);
  }
}
