/*
 * Adapts ManagerViewModel's KeyModule.provide to a Factory<String>. get delegates to the static
 * provide, and create returns one lazily built shared instance.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide raises an error here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(ManagerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
