/*
 * Supplies a Boolean flag by passing a FeatureClient, fetched from its provider on each get, to
 * ExternalModule.INSTANCE.providesAssetManagerFeatureFlag.
 */
package com.lorroza.android.asset.di;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalModule_ProvidesAssetManagerFeatureFlagFactory
    implements Factory<Boolean> {
  private final Provider<FeatureClient> featureClientProvider;

  public ExternalModule_ProvidesAssetManagerFeatureFlagFactory(
      Provider<FeatureClient> featureClientProvider) {
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed here, and because a primitive cannot be null, no null
    // check is needed, unlike the object-returning factories.
    return providesAssetManagerFeatureFlag(featureClientProvider.get());
  }

  public static ExternalModule_ProvidesAssetManagerFeatureFlagFactory create(
      Provider<FeatureClient> featureClientProvider) {
    return new ExternalModule_ProvidesAssetManagerFeatureFlagFactory(featureClientProvider);
  }

  public static boolean providesAssetManagerFeatureFlag(FeatureClient featureClient) {
    return ExternalModule.INSTANCE.providesAssetManagerFeatureFlag(featureClient);
  }
}
