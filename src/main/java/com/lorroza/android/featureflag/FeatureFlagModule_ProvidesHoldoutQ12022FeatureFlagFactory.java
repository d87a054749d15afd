/*
 * Supplies a boolean flag by passing a FeatureClient from its provider to the module's
 * providesHoldoutQ12022FeatureFlag method. Each get() resolves the client again and delegates
 * through the static method, so the result is worked out anew every time. The boolean is boxed to
 * Boolean on the way out.
 */
package com.lorroza.android.featureflag;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvidesHoldoutQ12022FeatureFlagFactory implements Factory<Boolean> {
  private final FeatureFlagModule module;

  private final Provider<FeatureClient> featureClientProvider;

  public FeatureFlagModule_ProvidesHoldoutQ12022FeatureFlagFactory(FeatureFlagModule module,
      Provider<FeatureClient> featureClientProvider) {
    this.module = module;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public Boolean get() {
    return providesHoldoutQ12022FeatureFlag(module, featureClientProvider.get());
  }

  public static FeatureFlagModule_ProvidesHoldoutQ12022FeatureFlagFactory create(
      FeatureFlagModule module, Provider<FeatureClient> featureClientProvider) {
    return new FeatureFlagModule_ProvidesHoldoutQ12022FeatureFlagFactory(module, featureClientProvider);
  }

  /**
   * Forwards straight to the module instance, which it needs because the flag method is not
   * static.
   */
  public static boolean providesHoldoutQ12022FeatureFlag(FeatureFlagModule instance,
      FeatureClient featureClient) {
    return instance.providesHoldoutQ12022FeatureFlag(featureClient);
  }
}
