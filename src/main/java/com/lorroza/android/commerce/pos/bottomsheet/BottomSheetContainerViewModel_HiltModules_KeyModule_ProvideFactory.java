/*
 * Exposes KeyModule.provide() as a Factory<String>. provide() calls the module method and checks
 * the result is not null. A shared, lazily created factory instance is returned by create().
 */
package com.lorroza.android.commerce.pos.bottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomSheetContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BottomSheetContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never enters the key set.
    return Preconditions.checkNotNullFromProvides(BottomSheetContainerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BottomSheetContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomSheetContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
