/*
 * Supplies MobileV7DynamicLoadingFeatureFlag objects by resolving a FeatureClient provider at
 * get() time. create and newInstance offer the same construction for callers holding a provider or
 * a client.
 */
package com.lorroza.android.squarespaceapp.featureflags;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileV7DynamicLoadingFeatureFlag_Factory implements Factory<MobileV7DynamicLoadingFeatureFlag> {
  private final Provider<FeatureClient> featureClientProvider;

  public MobileV7DynamicLoadingFeatureFlag_Factory(Provider<FeatureClient> featureClientProvider) {
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public MobileV7DynamicLoadingFeatureFlag get() {
    // Every get() pulls a client again and constructs a new flag around it rather than caching
    // one.
    return newInstance(featureClientProvider.get());
  }

  public static MobileV7DynamicLoadingFeatureFlag_Factory create(Provider<FeatureClient> featureClientProvider) {
    return new MobileV7DynamicLoadingFeatureFlag_Factory(featureClientProvider);
  }

  public static MobileV7DynamicLoadingFeatureFlag newInstance(FeatureClient featureClient) {
    return new MobileV7DynamicLoadingFeatureFlag(featureClient);
  }
}
