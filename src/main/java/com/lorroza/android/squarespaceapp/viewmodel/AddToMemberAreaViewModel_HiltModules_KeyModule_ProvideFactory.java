/*
 * Supplies the AddToMemberAreaViewModel key string through one shared factory that keeps no state,
 * checking KeyModule's result for null on each call.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddToMemberAreaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddToMemberAreaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddToMemberAreaViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this nested class on the first read of INSTANCE, so create always returns
   * the same lazily built factory.
   */
  private static final class InstanceHolder {
    private static final AddToMemberAreaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddToMemberAreaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
