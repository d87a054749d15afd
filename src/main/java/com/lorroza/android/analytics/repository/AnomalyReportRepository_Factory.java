/*
 * Supplies AnomalyReportRepository instances from providers of the analytics client, auth store
 * and anomaly-report cache. get resolves each provider at call time and forwards the three values,
 * in constructor order, to newInstance. create is the static way to build the factory from
 * providers, and the factory keeps no other state.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AnomalyReportCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnomalyReportRepository_Factory implements Factory<AnomalyReportRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<AnomalyReportCache> cacheProvider;

  public AnomalyReportRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<AnomalyReportCache> cacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AnomalyReportRepository get() {
    // Each call resolves the providers anew and returns a new repository.
    return newInstance(analyticsClientProvider.get(), authStoreProvider.get(), cacheProvider.get());
  }

  public static AnomalyReportRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<AnomalyReportCache> cacheProvider) {
    return new AnomalyReportRepository_Factory(analyticsClientProvider, authStoreProvider, cacheProvider);
  }

  public static AnomalyReportRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, AnomalyReportCache cache) {
    return new AnomalyReportRepository(analyticsClient, authStore, cache);
  }
}
