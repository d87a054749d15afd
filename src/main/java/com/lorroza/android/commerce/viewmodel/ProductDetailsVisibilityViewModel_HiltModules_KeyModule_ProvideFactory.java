/*
 * Supplies the ProductDetailsVisibilityViewModel key string as a Dagger Factory, delegating to
 * KeyModule.provide() on each call.
 */
package com.lorroza.android.commerce.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsVisibilityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductDetailsVisibilityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance held in a nested class and created lazily when that class first
    // loads; sharing works because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductDetailsVisibilityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductDetailsVisibilityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductDetailsVisibilityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
