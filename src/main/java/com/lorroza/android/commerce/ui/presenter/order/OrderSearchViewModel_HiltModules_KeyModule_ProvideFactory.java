/*
 * Dagger factory for KeyModule's string. get() and provide() both return the view-model key from
 * KeyModule.provide(), checked to be non-null, and create() always returns the same shared factory
 * instance.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating the shared instance until create() first reads it.
     */
    private static final OrderSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
