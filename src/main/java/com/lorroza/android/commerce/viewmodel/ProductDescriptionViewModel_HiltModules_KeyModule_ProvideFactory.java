/*
 * Exposes the KeyModule's class-name key as a Dagger Factory through one shared instance.
 */
package com.lorroza.android.commerce.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDescriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductDescriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on the first create() call, so the instance is built lazily and only
    // once, under JVM class-init rules.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so null never reaches
    // the key set.
    return Preconditions.checkNotNullFromProvides(ProductDescriptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductDescriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductDescriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
