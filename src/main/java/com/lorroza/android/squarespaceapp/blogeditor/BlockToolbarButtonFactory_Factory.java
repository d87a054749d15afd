/*
 * Produces BlockToolbarButtonFactory objects for Dagger, giving each one a FeatureClient that is
 * fetched from the stored provider when get runs.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockToolbarButtonFactory_Factory implements Factory<BlockToolbarButtonFactory> {
  /**
   * Kept as a provider, so the FeatureClient is obtained lazily, once per get call.
   */
  private final Provider<FeatureClient> featureClientProvider;

  public BlockToolbarButtonFactory_Factory(Provider<FeatureClient> featureClientProvider) {
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public BlockToolbarButtonFactory get() {
    // Every call constructs a new BlockToolbarButtonFactory, and whether the FeatureClient is
    // shared depends on its own binding.
    return newInstance(featureClientProvider.get());
  }

  public static BlockToolbarButtonFactory_Factory create(
      Provider<FeatureClient> featureClientProvider) {
    return new BlockToolbarButtonFactory_Factory(featureClientProvider);
  }

  /**
   * Builds directly from a given FeatureClient, bypassing the provider.
   */
  public static BlockToolbarButtonFactory newInstance(FeatureClient featureClient) {
    return new BlockToolbarButtonFactory(featureClient);
  }
}
