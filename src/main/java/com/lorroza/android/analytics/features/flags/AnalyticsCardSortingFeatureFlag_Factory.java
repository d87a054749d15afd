/*
 * Constructs AnalyticsCardSortingFeatureFlag objects for injection. It calls the constructor
 * directly, with no module involved. get() resolves a FeatureClient and passes it to newInstance,
 * so every call yields a new flag object.
 */
package com.lorroza.android.analytics.features.flags;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsCardSortingFeatureFlag_Factory implements Factory<AnalyticsCardSortingFeatureFlag> {
  private final Provider<FeatureClient> featureClientProvider;

  public AnalyticsCardSortingFeatureFlag_Factory(Provider<FeatureClient> featureClientProvider) {
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public AnalyticsCardSortingFeatureFlag get() {  
    return newInstance(featureClientProvider.get());
  }

  public static AnalyticsCardSortingFeatureFlag_Factory create(Provider<FeatureClient> featureClientProvider) {  
    return new AnalyticsCardSortingFeatureFlag_Factory(featureClientProvider);
  }


  /**
   * Can be called without a provider when a FeatureClient is already at hand; get() routes through
   * it so both paths construct the flag the same way.
   */
  public static AnalyticsCardSortingFeatureFlag newInstance(FeatureClient featureClient) {  
    return new AnalyticsCardSortingFeatureFlag(featureClient);
  }
}
