/*
 * Supplies a Boolean flag by calling the held FeatureFlagModule instance with a
 * VetoableBooleanFeatureChecker from the provider. Nothing is cached, so each get() reads the flag
 * again.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.commerce.features.VetoableBooleanFeatureChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvidesCommerceRedesignOrderDetailFeatureFlagFactory implements Factory<Boolean> {
  private final FeatureFlagModule module;

  private final Provider<VetoableBooleanFeatureChecker> vetoableBooleanFeatureCheckerProvider;

  public FeatureFlagModule_ProvidesCommerceRedesignOrderDetailFeatureFlagFactory(
      FeatureFlagModule module,
      Provider<VetoableBooleanFeatureChecker> vetoableBooleanFeatureCheckerProvider) {
    this.module = module;
    this.vetoableBooleanFeatureCheckerProvider = vetoableBooleanFeatureCheckerProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static helper is autoboxed into the Boolean that Factory
    // requires.
    return providesCommerceRedesignOrderDetailFeatureFlag(module, vetoableBooleanFeatureCheckerProvider.get());
  }

  public static FeatureFlagModule_ProvidesCommerceRedesignOrderDetailFeatureFlagFactory create(
      FeatureFlagModule module,
      Provider<VetoableBooleanFeatureChecker> vetoableBooleanFeatureCheckerProvider) {
    return new FeatureFlagModule_ProvidesCommerceRedesignOrderDetailFeatureFlagFactory(module, vetoableBooleanFeatureCheckerProvider);
  }

  /**
   * The result is a primitive boolean and cannot be null, so it is returned without a precondition
   * check.
   */
  public static boolean providesCommerceRedesignOrderDetailFeatureFlag(FeatureFlagModule instance,
      VetoableBooleanFeatureChecker vetoableBooleanFeatureChecker) {
    // The module is an instance, so a null module passed to create fails here with
    // NullPointerException.
    return instance.providesCommerceRedesignOrderDetailFeatureFlag(vetoableBooleanFeatureChecker);
  }
}
