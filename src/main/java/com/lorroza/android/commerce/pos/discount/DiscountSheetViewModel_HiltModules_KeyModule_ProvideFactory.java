/*
 * Exposes KeyModule.provide as a Factory of the view model key string, through one shared factory
 * instance returned by create.
 */
package com.lorroza.android.commerce.pos.discount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscountSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DiscountSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so get never yields null
    // here.
    return Preconditions.checkNotNullFromProvides(DiscountSheetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DiscountSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscountSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
