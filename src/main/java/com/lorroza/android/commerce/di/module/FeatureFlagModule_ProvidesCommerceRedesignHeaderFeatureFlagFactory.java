/*
 * Supplies a Boolean flag value by asking the held FeatureFlagModule instance for it. The module
 * is given a VetoableBooleanFeatureChecker taken from the provider. The factory stores nothing but
 * the module and the provider.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.commerce.features.VetoableBooleanFeatureChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvidesCommerceRedesignHeaderFeatureFlagFactory implements Factory<Boolean> {
  private final FeatureFlagModule module;

  private final Provider<VetoableBooleanFeatureChecker> vetoableBooleanFeatureCheckerProvider;

  public FeatureFlagModule_ProvidesCommerceRedesignHeaderFeatureFlagFactory(
      FeatureFlagModule module,
      Provider<VetoableBooleanFeatureChecker> vetoableBooleanFeatureCheckerProvider) {
    this.module = module;
    this.vetoableBooleanFeatureCheckerProvider = vetoableBooleanFeatureCheckerProvider;
  }

  @Override
  public Boolean get() {
    // Each call fetches a checker and evaluates the flag again. The primitive result is autoboxed
    // to satisfy Factory<Boolean>.
    return providesCommerceRedesignHeaderFeatureFlag(module, vetoableBooleanFeatureCheckerProvider.get());
  }

  public static FeatureFlagModule_ProvidesCommerceRedesignHeaderFeatureFlagFactory create(
      FeatureFlagModule module,
      Provider<VetoableBooleanFeatureChecker> vetoableBooleanFeatureCheckerProvider) {
    return new FeatureFlagModule_ProvidesCommerceRedesignHeaderFeatureFlagFactory(module, vetoableBooleanFeatureCheckerProvider);
  }

  /**
   * Returns a primitive, so no null check is needed, unlike the DAO factories.
   */
  public static boolean providesCommerceRedesignHeaderFeatureFlag(FeatureFlagModule instance,
      VetoableBooleanFeatureChecker vetoableBooleanFeatureChecker) {
    // Calls an instance method, so the module passed to create must be non-null.
    return instance.providesCommerceRedesignHeaderFeatureFlag(vetoableBooleanFeatureChecker);
  }
}
