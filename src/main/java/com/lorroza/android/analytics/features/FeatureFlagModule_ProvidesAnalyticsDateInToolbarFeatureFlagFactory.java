/*
 * Exposes a boolean feature flag for injection. Unlike the ExternalModule factories, it holds a
 * concrete FeatureFlagModule instance passed in at creation. get() resolves a FeatureClient and
 * asks that module for the flag value on each call.
 */
package com.lorroza.android.analytics.features;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvidesAnalyticsDateInToolbarFeatureFlagFactory implements Factory<Boolean> {
  /**
   * Stored at construction and reused for every get(), so all flag reads go through this one
   * module object.
   */
  private final FeatureFlagModule module;
  private final Provider<FeatureClient> featureClientProvider;

  public FeatureFlagModule_ProvidesAnalyticsDateInToolbarFeatureFlagFactory(FeatureFlagModule module, Provider<FeatureClient> featureClientProvider) {
    this.module = module;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public Boolean get() {  
    // The primitive result of the static helper is autoboxed to Boolean to satisfy
    // Factory<Boolean>.
    return providesAnalyticsDateInToolbarFeatureFlag(module, featureClientProvider.get());
  }

  public static FeatureFlagModule_ProvidesAnalyticsDateInToolbarFeatureFlagFactory create(FeatureFlagModule module, Provider<FeatureClient> featureClientProvider) {  
    return new FeatureFlagModule_ProvidesAnalyticsDateInToolbarFeatureFlagFactory(module, featureClientProvider);
  }


  /**
   * Returns a primitive, so no null check is applied, unlike the module calls that return objects.
   */
  public static boolean providesAnalyticsDateInToolbarFeatureFlag(
      FeatureFlagModule instance, FeatureClient featureClient) {  
    return instance.providesAnalyticsDateInToolbarFeatureFlag(featureClient);
  }
}
