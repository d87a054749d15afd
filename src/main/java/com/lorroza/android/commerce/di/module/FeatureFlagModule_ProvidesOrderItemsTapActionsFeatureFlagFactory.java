/*
 * Supplies a Boolean flag by calling the held FeatureFlagModule instance with a FeatureClient from
 * the provider. Nothing is cached between calls.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvidesOrderItemsTapActionsFeatureFlagFactory implements Factory<Boolean> {
  private final FeatureFlagModule module;

  private final Provider<FeatureClient> featureClientProvider;

  public FeatureFlagModule_ProvidesOrderItemsTapActionsFeatureFlagFactory(
      FeatureFlagModule module, Provider<FeatureClient> featureClientProvider) {
    this.module = module;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public Boolean get() {
    // Each get() fetches a client and evaluates the flag again. The boolean is autoboxed to fit
    // Factory<Boolean>.
    return providesOrderItemsTapActionsFeatureFlag(module, featureClientProvider.get());
  }

  public static FeatureFlagModule_ProvidesOrderItemsTapActionsFeatureFlagFactory create(
      FeatureFlagModule module, Provider<FeatureClient> featureClientProvider) {
    return new FeatureFlagModule_ProvidesOrderItemsTapActionsFeatureFlagFactory(module, featureClientProvider);
  }

  /**
   * The primitive return type rules out null, so there is no precondition check.
   */
  public static boolean providesOrderItemsTapActionsFeatureFlag(FeatureFlagModule instance,
      FeatureClient featureClient) {
    // This depends on the module instance, so the module given to create must be non-null.
    return instance.providesOrderItemsTapActionsFeatureFlag(featureClient);
  }
}
