/*
 * Supplies a Boolean flag by calling the held FeatureFlagModule instance with a FeatureClient from
 * the provider. Nothing is cached, so every get() evaluates the flag again.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvidesUseDebugOrderDetailFeatureFlagFactory implements Factory<Boolean> {
  private final FeatureFlagModule module;

  private final Provider<FeatureClient> featureClientProvider;

  public FeatureFlagModule_ProvidesUseDebugOrderDetailFeatureFlagFactory(FeatureFlagModule module,
      Provider<FeatureClient> featureClientProvider) {
    this.module = module;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public Boolean get() {
    // The boolean from the static helper is autoboxed to meet Factory<Boolean>.
    return providesUseDebugOrderDetailFeatureFlag(module, featureClientProvider.get());
  }

  public static FeatureFlagModule_ProvidesUseDebugOrderDetailFeatureFlagFactory create(
      FeatureFlagModule module, Provider<FeatureClient> featureClientProvider) {
    return new FeatureFlagModule_ProvidesUseDebugOrderDetailFeatureFlagFactory(module, featureClientProvider);
  }

  /**
   * Returns a primitive, so there is no null check on the result.
   */
  public static boolean providesUseDebugOrderDetailFeatureFlag(FeatureFlagModule instance,
      FeatureClient featureClient) {
    // This calls through the module instance, so create needs a non-null module.
    return instance.providesUseDebugOrderDetailFeatureFlag(featureClient);
  }
}
