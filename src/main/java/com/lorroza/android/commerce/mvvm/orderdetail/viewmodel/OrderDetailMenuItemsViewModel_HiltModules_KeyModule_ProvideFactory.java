/*
 * Wraps KeyModule.provide() as a Factory<String> for the view-model key set. One shared instance
 * is returned by create(), and both get() and the static provide() return the null-checked key.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailMenuItemsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderDetailMenuItemsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Relies on the holder class idiom: InstanceHolder loads on first use, so INSTANCE is created
    // once, lazily, without synchronization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null. The module returns a constant literal, so this
    // check never fails.
    return Preconditions.checkNotNullFromProvides(OrderDetailMenuItemsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderDetailMenuItemsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderDetailMenuItemsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
