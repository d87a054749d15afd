/*
 * Dagger Factory that returns the ProductVariantsListViewModel key string by calling
 * KeyModule.provide().
 */
package com.lorroza.android.commerce.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductVariantsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Each call re-invokes provide(); nothing is cached, but the value is a constant literal.
    return provide();
  }

  public static ProductVariantsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null result into an exception rather than passing it on.
    return Preconditions.checkNotNullFromProvides(ProductVariantsListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductVariantsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductVariantsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
