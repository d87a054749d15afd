/*
 * Supplies the view-model key string from KeyModule as a Dagger Factory. One shared factory, held
 * in InstanceHolder, serves every create() call, and each get() delegates to provide().
 */
package com.lorroza.android.inventory.product.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventorySearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InventorySearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a null key never
    // reaches the key set.
    return Preconditions.checkNotNullFromProvides(InventorySearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InventorySearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InventorySearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
