/*
 * Wraps KeyModule.provide() for ProductTypeSelectionViewModel in a Dagger Factory that returns the
 * class-name key.
 */
package com.lorroza.android.commerce.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductTypeSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductTypeSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null, though the wrapped method returns a constant literal.
    return Preconditions.checkNotNullFromProvides(ProductTypeSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * One lazily created instance, shared by every create() call.
     */
    private static final ProductTypeSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductTypeSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
