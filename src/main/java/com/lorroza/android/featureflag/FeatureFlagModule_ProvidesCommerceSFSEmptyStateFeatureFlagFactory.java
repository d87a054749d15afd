/*
 * Supplies a boolean flag by passing a FeatureClient from its provider to the module's
 * providesCommerceSFSEmptyStateFeatureFlag method. get() resolves the client on every call and
 * forwards it through the static method. The primitive result is boxed to Boolean, and nothing is
 * stored between calls.
 */
package com.lorroza.android.featureflag;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvidesCommerceSFSEmptyStateFeatureFlagFactory implements Factory<Boolean> {
  /**
   * This is a module instance rather than a provider, since the flag comes from an instance method
   * on it.
   */
  private final FeatureFlagModule module;

  private final Provider<FeatureClient> featureClientProvider;

  public FeatureFlagModule_ProvidesCommerceSFSEmptyStateFeatureFlagFactory(FeatureFlagModule module,
      Provider<FeatureClient> featureClientProvider) {
    this.module = module;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public Boolean get() {
    return providesCommerceSFSEmptyStateFeatureFlag(module, featureClientProvider.get());
  }

  public static FeatureFlagModule_ProvidesCommerceSFSEmptyStateFeatureFlagFactory create(
      FeatureFlagModule module, Provider<FeatureClient> featureClientProvider) {
    return new FeatureFlagModule_ProvidesCommerceSFSEmptyStateFeatureFlagFactory(module, featureClientProvider);
  }

  /**
   * Lets callers get the flag from a given module and client without building a factory.
   */
  public static boolean providesCommerceSFSEmptyStateFeatureFlag(FeatureFlagModule instance,
      FeatureClient featureClient) {
    return instance.providesCommerceSFSEmptyStateFeatureFlag(featureClient);
  }
}
