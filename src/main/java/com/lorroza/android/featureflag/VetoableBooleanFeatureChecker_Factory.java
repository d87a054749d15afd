/*
 * Builds a VetoableBooleanFeatureChecker from a FeatureClient. get() resolves the client at call
 * time and newInstance() passes it to the constructor, so each get() yields a new checker.
 */
package com.lorroza.android.featureflag;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VetoableBooleanFeatureChecker_Factory implements Factory<VetoableBooleanFeatureChecker> {
  private final Provider<FeatureClient> featureClientProvider;

  public VetoableBooleanFeatureChecker_Factory(Provider<FeatureClient> featureClientProvider) {
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public VetoableBooleanFeatureChecker get() {
    return newInstance(featureClientProvider.get());
  }

  public static VetoableBooleanFeatureChecker_Factory create(
      Provider<FeatureClient> featureClientProvider) {
    return new VetoableBooleanFeatureChecker_Factory(featureClientProvider);
  }

  /**
   * Used by get(), and can also be called directly with a ready client to skip the provider.
   */
  public static VetoableBooleanFeatureChecker newInstance(FeatureClient featureClient) {
    return new VetoableBooleanFeatureChecker(featureClient);
  }
}
