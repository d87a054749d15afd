/*
 * Returns KeyModule's SetUpPosViewModel key as a Factory<String> from a single lazily initialized
 * instance in InstanceHolder. The value passes through checkNotNullFromProvides, which throws if a
 * provides method yields null.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetUpPosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetUpPosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SetUpPosViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SetUpPosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetUpPosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
