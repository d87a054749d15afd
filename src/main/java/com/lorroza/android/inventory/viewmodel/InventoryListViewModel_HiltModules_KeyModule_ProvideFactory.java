/*
 * Dagger factory for the InventoryListViewModel key string. create hands out a single shared
 * instance. provide forwards to KeyModule.provide and fails through checkNotNullFromProvides if
 * that returns null.
 */
package com.lorroza.android.inventory.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InventoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InventoryListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom defers creating the instance until create is first called, and the class
   * initialization rules guarantee it is built once.
   */
  private static final class InstanceHolder {
    private static final InventoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InventoryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
