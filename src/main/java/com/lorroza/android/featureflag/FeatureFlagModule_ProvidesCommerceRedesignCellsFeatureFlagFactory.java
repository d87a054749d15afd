/*
 * Supplies a boolean flag by passing a VetoableBooleanFeatureChecker from its provider to the
 * module's providesCommerceRedesignCellsFeatureFlag method. get() resolves the checker and
 * delegates to the static method, and the primitive result is boxed to Boolean on return. Nothing
 * is cached, so each get() asks the module again.
 */
package com.lorroza.android.featureflag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvidesCommerceRedesignCellsFeatureFlagFactory implements Factory<Boolean> {
  /**
   * The module is held directly rather than through a provider, because the flag method is an
   * instance method called on it.
   */
  private final FeatureFlagModule module;

  private final Provider<VetoableBooleanFeatureChecker> vetoableBooleanFeatureCheckerProvider;

  public FeatureFlagModule_ProvidesCommerceRedesignCellsFeatureFlagFactory(
      FeatureFlagModule module,
      Provider<VetoableBooleanFeatureChecker> vetoableBooleanFeatureCheckerProvider) {
    this.module = module;
    this.vetoableBooleanFeatureCheckerProvider = vetoableBooleanFeatureCheckerProvider;
  }

  @Override
  public Boolean get() {
    return providesCommerceRedesignCellsFeatureFlag(module, vetoableBooleanFeatureCheckerProvider.get());
  }

  public static FeatureFlagModule_ProvidesCommerceRedesignCellsFeatureFlagFactory create(
      FeatureFlagModule module,
      Provider<VetoableBooleanFeatureChecker> vetoableBooleanFeatureCheckerProvider) {
    return new FeatureFlagModule_ProvidesCommerceRedesignCellsFeatureFlagFactory(module, vetoableBooleanFeatureCheckerProvider);
  }

  /**
   * Can be called with a ready module and checker, without a factory; get() uses it the same way.
   */
  public static boolean providesCommerceRedesignCellsFeatureFlag(FeatureFlagModule instance,
      VetoableBooleanFeatureChecker checker) {
    return instance.providesCommerceRedesignCellsFeatureFlag(checker);
  }
}
