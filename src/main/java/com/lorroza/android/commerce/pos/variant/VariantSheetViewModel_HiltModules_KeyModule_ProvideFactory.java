/*
 * Supplies the VariantSheetViewModel key string from KeyModule.provide() as a Dagger Factory;
 * get() and the static provide() share one path, and create() returns a single lazily built
 * instance.
 */
package com.lorroza.android.commerce.pos.variant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VariantSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VariantSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null instead of letting a null
    // key through.
    return Preconditions.checkNotNullFromProvides(VariantSheetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VariantSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VariantSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
