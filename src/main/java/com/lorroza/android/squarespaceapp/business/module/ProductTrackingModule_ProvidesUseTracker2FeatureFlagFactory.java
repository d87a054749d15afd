/*
 * Yields the Boolean flag that decides tracker2 use by asking
 * ProductTrackingModule.providesUseTracker2FeatureFlag with a FeatureClient taken from its
 * Provider. Unlike the other factories here, it has no null check, because the static helper
 * returns a primitive boolean.
 */
package com.lorroza.android.squarespaceapp.business.module;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductTrackingModule_ProvidesUseTracker2FeatureFlagFactory implements Factory<Boolean> {
  private final ProductTrackingModule module;

  private final Provider<FeatureClient> featureClientProvider;

  public ProductTrackingModule_ProvidesUseTracker2FeatureFlagFactory(ProductTrackingModule module,
      Provider<FeatureClient> featureClientProvider) {
    this.module = module;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public Boolean get() {
    // The boolean from the helper is boxed to Boolean to satisfy Factory<Boolean>. The
    // FeatureClient is fetched afresh on each call.
    return providesUseTracker2FeatureFlag(module, featureClientProvider.get());
  }

  public static ProductTrackingModule_ProvidesUseTracker2FeatureFlagFactory create(
      ProductTrackingModule module, Provider<FeatureClient> featureClientProvider) {
    return new ProductTrackingModule_ProvidesUseTracker2FeatureFlagFactory(module, featureClientProvider);
  }

  public static boolean providesUseTracker2FeatureFlag(ProductTrackingModule instance,
      FeatureClient featureClient) {
    // The flag is recomputed through the module on every call. No result is cached here.
    return instance.providesUseTracker2FeatureFlag(featureClient);
  }
}
