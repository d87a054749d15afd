/*
 * Wraps KeyModule.provide() as a Factory<String>. create() returns one lazily built shared
 * instance, and each get() returns the view model's key after a null check.
 */
package com.lorroza.android.commerce.pos.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CartReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module returns null, so the key set never receives a
    // null entry.
    return Preconditions.checkNotNullFromProvides(CartReviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CartReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
