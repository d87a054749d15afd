/*
 * Supplies the OrderDetailViewModel key string to Dagger. It calls KeyModule.provide and passes
 * the result through checkNotNullFromProvides, so a null key fails at this point. create always
 * returns one shared instance.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is first loaded when create runs, and JVM class initialization then builds
   * INSTANCE exactly once, safely across threads.
   */
  private static final class InstanceHolder {
    private static final OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
