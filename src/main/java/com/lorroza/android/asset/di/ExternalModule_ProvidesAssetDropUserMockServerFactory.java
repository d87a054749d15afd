/*
 * Provides a Boolean for Dagger, computed by ExternalModule from a FeatureClient. Each get call
 * asks the provider for a FeatureClient and passes it to the static method, which can also be
 * called directly without a factory instance.
 */
package com.lorroza.android.asset.di;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalModule_ProvidesAssetDropUserMockServerFactory implements Factory<Boolean> {
  private final Provider<FeatureClient> featureClientProvider;

  public ExternalModule_ProvidesAssetDropUserMockServerFactory(
      Provider<FeatureClient> featureClientProvider) {
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public Boolean get() {
    return providesAssetDropUserMockServer(featureClientProvider.get());
  }

  public static ExternalModule_ProvidesAssetDropUserMockServerFactory create(
      Provider<FeatureClient> featureClientProvider) {
    return new ExternalModule_ProvidesAssetDropUserMockServerFactory(featureClientProvider);
  }

  public static boolean providesAssetDropUserMockServer(FeatureClient featureClient) {
    // No null check applies here, unlike the dispatcher factories, since the result is a primitive
    // boolean.
    return ExternalModule.INSTANCE.providesAssetDropUserMockServer(featureClient);
  }
}
