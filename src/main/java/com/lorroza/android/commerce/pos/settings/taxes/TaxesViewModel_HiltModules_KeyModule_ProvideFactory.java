/*
 * Supplies, as a Dagger Factory of String, the key string returned by
 * TaxesViewModel_HiltModules.KeyModule.provide(); get() and the static provide() both go through
 * that module method and reject a null result.
 */
package com.lorroza.android.commerce.pos.settings.taxes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaxesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TaxesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TaxesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built the first time InstanceHolder is touched, by Java class initialization rules, and then
     * shared by every create() call.
     */
    private static final TaxesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaxesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
