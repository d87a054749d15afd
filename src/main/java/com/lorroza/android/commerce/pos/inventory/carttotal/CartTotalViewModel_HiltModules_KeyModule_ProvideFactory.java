/*
 * Exposes KeyModule.provide as a Dagger Factory of String. provide rejects a null result through
 * checkNotNullFromProvides. Because the factory has no state, create hands out one shared instance
 * that InstanceHolder builds on first access.
 */
package com.lorroza.android.commerce.pos.inventory.carttotal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartTotalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CartTotalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CartTotalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CartTotalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartTotalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
