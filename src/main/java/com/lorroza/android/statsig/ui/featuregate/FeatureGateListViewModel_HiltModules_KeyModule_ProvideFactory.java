/*
 * Supplies the view model key string from KeyModule.provide to Dagger. create always returns the
 * one shared instance held by InstanceHolder, which the JVM initializes on first access. Both get
 * and the static provide forward to KeyModule and reject a null result.
 */
package com.lorroza.android.statsig.ui.featuregate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureGateListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeatureGateListViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeatureGateListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FeatureGateListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeatureGateListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
