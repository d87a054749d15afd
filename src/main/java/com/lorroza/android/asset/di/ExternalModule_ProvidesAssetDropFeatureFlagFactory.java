/*
 * Supplies a Boolean feature flag to Dagger by reading it from a FeatureClient through
 * ExternalModule. get pulls a FeatureClient from its provider on each call and hands it to the
 * static helper, which calls the module singleton.
 */
package com.lorroza.android.asset.di;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalModule_ProvidesAssetDropFeatureFlagFactory implements Factory<Boolean> {
  private final Provider<FeatureClient> featureClientProvider;

  public ExternalModule_ProvidesAssetDropFeatureFlagFactory(
      Provider<FeatureClient> featureClientProvider) {
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public Boolean get() {
    // The boolean from the helper is autoboxed to match Factory<Boolean>.
    return providesAssetDropFeatureFlag(featureClientProvider.get());
  }

  public static ExternalModule_ProvidesAssetDropFeatureFlagFactory create(
      Provider<FeatureClient> featureClientProvider) {
    return new ExternalModule_ProvidesAssetDropFeatureFlagFactory(featureClientProvider);
  }

  public static boolean providesAssetDropFeatureFlag(FeatureClient featureClient) {
    return ExternalModule.INSTANCE.providesAssetDropFeatureFlag(featureClient);
  }
}
