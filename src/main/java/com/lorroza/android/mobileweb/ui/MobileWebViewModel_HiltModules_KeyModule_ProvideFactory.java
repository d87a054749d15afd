/*
 * Supplies the MobileWebViewModel key string from KeyModule as a stateless factory. create always
 * returns one shared instance held in InstanceHolder, which is built when that holder class is
 * first loaded. provide throws an exception if the module returns null.
 */
package com.lorroza.android.mobileweb.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MobileWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MobileWebViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MobileWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MobileWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
