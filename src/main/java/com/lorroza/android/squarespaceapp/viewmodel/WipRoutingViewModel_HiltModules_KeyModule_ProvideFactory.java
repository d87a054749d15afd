/*
 * Supplies WipRoutingViewModel's key string as a Dagger Factory; get() and provide() return the
 * KeyModule's string, and checkNotNullFromProvides throws if it is null. create() returns a single
 * shared instance.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WipRoutingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WipRoutingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WipRoutingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WipRoutingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WipRoutingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
