/*
 * Hands out the view model's key string through one shared factory, delegating to
 * KeyModule.provide() and rejecting a null result.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only on the first use of INSTANCE, so every create() call
   * returns the same object.
   */
  private static final class InstanceHolder {
    private static final OrderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
