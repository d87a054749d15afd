/*
 * Exposes the StoreProductListViewModel key string as a Dagger factory. create always returns the
 * same instance. provide calls KeyModule.provide and passes the result through
 * checkNotNullFromProvides, which rejects null.
 */
package com.lorroza.android.inventory.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreProductListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoreProductListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StoreProductListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays building the single instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final StoreProductListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreProductListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
