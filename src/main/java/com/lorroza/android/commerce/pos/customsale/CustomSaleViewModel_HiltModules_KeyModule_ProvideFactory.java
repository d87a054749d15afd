/*
 * Exposes the KeyModule key string to Dagger through one shared factory; get() and provide() both
 * return the view model's class name.
 */
package com.lorroza.android.commerce.pos.customsale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomSaleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomSaleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null; here it returns a string
    // constant.
    return Preconditions.checkNotNullFromProvides(CustomSaleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CustomSaleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomSaleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
