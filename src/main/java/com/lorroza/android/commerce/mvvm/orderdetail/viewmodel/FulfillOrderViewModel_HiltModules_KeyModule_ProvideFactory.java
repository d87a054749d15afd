/*
 * Exposes KeyModule.provide() as a Factory<String>. get() and the static provide() both return the
 * same null-checked key. create() hands out one shared instance.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FulfillOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FulfillOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized by the JVM on first access, so the single instance is created
    // lazily and exactly once, without locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null. Here it always returns a
    // string literal, so the check passes.
    return Preconditions.checkNotNullFromProvides(FulfillOrderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FulfillOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FulfillOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
