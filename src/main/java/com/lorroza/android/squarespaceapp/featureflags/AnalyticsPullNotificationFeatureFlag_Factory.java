/*
 * Supplies AnalyticsPullNotificationFeatureFlag objects for dependency injection by holding a
 * FeatureClient provider and resolving it only when get() runs. The static create and newInstance
 * let callers build the factory or the flag directly.
 */
package com.lorroza.android.squarespaceapp.featureflags;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsPullNotificationFeatureFlag_Factory implements Factory<AnalyticsPullNotificationFeatureFlag> {
  private final Provider<FeatureClient> featureClientProvider;

  public AnalyticsPullNotificationFeatureFlag_Factory(Provider<FeatureClient> featureClientProvider) {
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public AnalyticsPullNotificationFeatureFlag get() {
    // Each call fetches a client from the provider again and wraps it in a new flag, so no flag
    // instance is reused between calls.
    return newInstance(featureClientProvider.get());
  }

  public static AnalyticsPullNotificationFeatureFlag_Factory create(Provider<FeatureClient> featureClientProvider) {
    return new AnalyticsPullNotificationFeatureFlag_Factory(featureClientProvider);
  }

  public static AnalyticsPullNotificationFeatureFlag newInstance(FeatureClient featureClient) {
    return new AnalyticsPullNotificationFeatureFlag(featureClient);
  }
}
