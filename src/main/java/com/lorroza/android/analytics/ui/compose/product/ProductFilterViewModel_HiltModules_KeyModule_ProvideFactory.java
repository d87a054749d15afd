/*
 * Supplies the ProductFilterViewModel key string to Dagger through one shared factory instance.
 * Both get() and provide() call KeyModule.provide() and throw if it returns null.
 */
package com.lorroza.android.analytics.ui.compose.product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductFilterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the shared instance, which is created by class initialization the first time create()
   * reads it.
   */
  private static final class InstanceHolder {
    private static final ProductFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
