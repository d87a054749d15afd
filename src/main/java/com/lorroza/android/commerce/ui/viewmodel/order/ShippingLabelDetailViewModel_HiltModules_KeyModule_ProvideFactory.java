/*
 * Exposes the ShippingLabelDetailViewModel key from KeyModule as a Dagger Factory of String. get()
 * delegates to the static provide(), which returns KeyModule.provide() after a null check that
 * throws if the value is null.
 */
package com.lorroza.android.commerce.ui.viewmodel.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShippingLabelDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShippingLabelDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShippingLabelDetailViewModel_HiltModules.KeyModule.provide());
  }

  // Lazily built single instance; the factory holds no state, so create() can share it.
  private static final class InstanceHolder {
    private static final ShippingLabelDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShippingLabelDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
