/*
 * Dagger factory that builds a VetoableBooleanFeatureChecker from a FeatureClient supplied by a
 * provider. Each get() call constructs a new checker through newInstance.
 */
package com.lorroza.android.commerce.features;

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
    // A new checker is created on every call; any sharing must come from scoping around this
    // factory.
    return newInstance(featureClientProvider.get());
  }

  public static VetoableBooleanFeatureChecker_Factory create(
      Provider<FeatureClient> featureClientProvider) {
    return new VetoableBooleanFeatureChecker_Factory(featureClientProvider);
  }

  public static VetoableBooleanFeatureChecker newInstance(FeatureClient featureClient) {
    // Unlike the module factories, this constructor result gets no null check.
    return new VetoableBooleanFeatureChecker(featureClient);
  }
}
