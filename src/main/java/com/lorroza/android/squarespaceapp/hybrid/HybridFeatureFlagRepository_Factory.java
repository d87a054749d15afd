/*
 * Creates HybridFeatureFlagRepository objects for injection from a FeatureClient provider that is
 * resolved lazily. create and newInstance build the factory or the repository directly.
 */
package com.lorroza.android.squarespaceapp.hybrid;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HybridFeatureFlagRepository_Factory implements Factory<HybridFeatureFlagRepository> {
  private final Provider<FeatureClient> featureClientProvider;

  public HybridFeatureFlagRepository_Factory(Provider<FeatureClient> featureClientProvider) {
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public HybridFeatureFlagRepository get() {
    // Each call obtains a client from the provider and constructs a new repository, so repeated
    // calls do not share one.
    return newInstance(featureClientProvider.get());
  }

  public static HybridFeatureFlagRepository_Factory create(Provider<FeatureClient> featureClientProvider) {
    return new HybridFeatureFlagRepository_Factory(featureClientProvider);
  }

  public static HybridFeatureFlagRepository newInstance(FeatureClient featureClient) {
    return new HybridFeatureFlagRepository(featureClient);
  }
}
