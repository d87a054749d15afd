/*
 * Supplies the image picker feature flag as a boxed Boolean, using a FeatureClient from its
 * provider and letting the module decide the value. Each get call asks the module again, so the
 * flag reflects whatever the client reports at that time and is not cached in this class.
 */
package com.lorroza.android.inventory.di.module;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvidesImagePickerFeatureFlagFactory implements Factory<Boolean> {
  private final FeatureFlagModule module;

  private final Provider<FeatureClient> featureClientProvider;

  public FeatureFlagModule_ProvidesImagePickerFeatureFlagFactory(FeatureFlagModule module,
      Provider<FeatureClient> featureClientProvider) {
    this.module = module;
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean returned by the static helper is autoboxed here to satisfy
    // Factory<Boolean>.
    return providesImagePickerFeatureFlag(module, featureClientProvider.get());
  }

  public static FeatureFlagModule_ProvidesImagePickerFeatureFlagFactory create(
      FeatureFlagModule module, Provider<FeatureClient> featureClientProvider) {
    return new FeatureFlagModule_ProvidesImagePickerFeatureFlagFactory(module, featureClientProvider);
  }

  public static boolean providesImagePickerFeatureFlag(FeatureFlagModule instance,
      FeatureClient featureClient) {
    // No null check is needed because the module method returns a primitive boolean, which cannot
    // be null.
    return instance.providesImagePickerFeatureFlag(featureClient);
  }
}
