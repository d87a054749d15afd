/*
 * Supplies SupportViewModel's key string as a Dagger Factory. get() and the static provide() both
 * return the KeyModule's string, and checkNotNullFromProvides throws on null. create() returns one
 * shared instance, since the factory holds no state.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SupportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SupportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SupportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
