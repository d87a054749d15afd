/*
 * Exposes the SetupCompleteViewModel key string from KeyModule as a Factory<String>. create()
 * returns one shared instance from InstanceHolder; provide() calls KeyModule.provide() and passes
 * the result through Preconditions.checkNotNullFromProvides, which throws if it is null.
 */
package com.lorroza.android.commerce.pos.onboarding.completed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SetupCompleteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
