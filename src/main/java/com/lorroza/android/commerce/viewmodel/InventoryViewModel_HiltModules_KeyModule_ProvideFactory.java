/*
 * Supplies the InventoryViewModel key string from KeyModule.provide, passing it through
 * checkNotNullFromProvides so that a null from the module method fails at once. One stateless
 * instance is shared through a lazy holder.
 */
package com.lorroza.android.commerce.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InventoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InventoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized on the first create call, and the JVM runs that initialization only once.
   */
  private static final class InstanceHolder {
    private static final InventoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InventoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
