/*
 * Exposes the ChooseLocationViewModel key string from KeyModule.provide to Dagger as a
 * Factory<String>, through one shared stateless instance.
 */
package com.lorroza.android.commerce.pos.onboarding.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if provide returns null. Here provide
   * returns a constant literal, so the check always passes.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseLocationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder, and so creates INSTANCE, only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final ChooseLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
