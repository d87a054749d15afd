/*
 * Supplies the PosInitializationViewModel key string as a Dagger Factory. create() returns one
 * shared instance, built lazily the first time InstanceHolder is loaded. get() and provide() both
 * return KeyModule.provide() after a non-null check, which would throw if the value were null.
 */
package com.lorroza.android.commerce.pos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PosInitializationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PosInitializationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PosInitializationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PosInitializationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PosInitializationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
