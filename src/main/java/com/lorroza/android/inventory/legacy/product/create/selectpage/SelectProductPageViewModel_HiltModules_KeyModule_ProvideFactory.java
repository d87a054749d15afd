/*
 * Supplies the view model's key string by delegating to KeyModule.provide, and shares one lazily
 * created instance of the factory.
 */
package com.lorroza.android.inventory.legacy.product.create.selectpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectProductPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectProductPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provider method returns null.
    return Preconditions.checkNotNullFromProvides(SelectProductPageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single instance until create first reads it.
   */
  private static final class InstanceHolder {
    private static final SelectProductPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectProductPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
