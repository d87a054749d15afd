/*
 * Supplies the view model key string to the injection graph. create hands out one shared factory
 * held in a lazily initialised holder class. get and provide return KeyModule's string, and
 * checkNotNullFromProvides rejects a null.
 */
package com.lorroza.android.commerce.ui.presenter.discount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscountSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DiscountSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DiscountSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DiscountSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscountSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
