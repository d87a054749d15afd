/*
 * Supplies KeyModule's RteViewModel key to Dagger as a Factory<String> backed by one instance that
 * InstanceHolder creates lazily. checkNotNullFromProvides throws if the module returns null.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
