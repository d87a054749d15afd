/*
 * Wraps KeyModule.provide in a Factory<String> so Dagger can obtain the PermissionsViewModel key
 * string from one shared stateless instance.
 */
package com.lorroza.android.commerce.pos.onboarding.permissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws a NullPointerException if provide ever returns null. Because provide returns a string
   * literal, the check never fails.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PermissionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created only when create first reads INSTANCE, through the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final PermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
