/*
 * Supplies ActivityLogRepository instances from providers of the analytics client, auth store and
 * activity-log cache. get resolves all three when called and passes them to newInstance in
 * constructor order. create assembles the factory from providers, and newInstance builds a
 * repository directly from ready values.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.ActivityLogCache;
import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLogRepository_Factory implements Factory<ActivityLogRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  /**
   * pull and pullNextPage share one stored log only while the repository holds this same cache
   * object.
   */
  private final Provider<ActivityLogCache> activityLogCacheProvider;

  public ActivityLogRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<ActivityLogCache> activityLogCacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.activityLogCacheProvider = activityLogCacheProvider;
  }

  @Override
  public ActivityLogRepository get() {
    // No instance is held here, so repeated calls construct new repositories.
    return newInstance(analyticsClientProvider.get(), authStoreProvider.get(), activityLogCacheProvider.get());
  }

  public static ActivityLogRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<ActivityLogCache> activityLogCacheProvider) {
    return new ActivityLogRepository_Factory(analyticsClientProvider, authStoreProvider, activityLogCacheProvider);
  }

  public static ActivityLogRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, ActivityLogCache cache) {
    return new ActivityLogRepository(analyticsClient, authStore, cache);
  }
}
