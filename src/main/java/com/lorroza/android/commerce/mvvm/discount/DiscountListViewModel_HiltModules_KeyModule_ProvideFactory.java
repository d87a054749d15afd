/*
 * Exposes KeyModule's view model key string as a Dagger factory. create hands out one shared
 * instance held by InstanceHolder. provide passes the string through checkNotNullFromProvides,
 * which throws if the module method returned null.
 */
package com.lorroza.android.commerce.mvvm.discount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscountListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DiscountListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DiscountListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DiscountListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscountListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
