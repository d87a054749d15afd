/*
 * Registers CartReviewViewModel with Hilt's view-model map. BindsModule binds the view model into
 * the ViewModel map under its fully qualified class name, and KeyModule adds that same string to
 * the key set.
 */
package com.lorroza.android.commerce.pos.cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CartReviewViewModel_HiltModules {
  /**
   * Private constructors ensure neither the outer holder nor either module is ever instantiated.
   */
  private CartReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.cart.CartReviewViewModel")
    public abstract ViewModel binds(CartReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the BindsModule @StringKey text, or the key set and the map would disagree.
      return "com.lorroza.android.commerce.pos.cart.CartReviewViewModel";
    }
  }
}
