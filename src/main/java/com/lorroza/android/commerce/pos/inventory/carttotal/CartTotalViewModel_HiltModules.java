/*
 * Registers CartTotalViewModel with Hilt's view-model multibindings. BindsModule adds it to the
 * HiltViewModelMap-qualified map of ViewModel under its fully qualified class name, and KeyModule
 * adds that same name to the key set.
 */
package com.lorroza.android.commerce.pos.inventory.carttotal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CartTotalViewModel_HiltModules {
  private CartTotalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.inventory.carttotal.CartTotalViewModel")
    public abstract ViewModel binds(CartTotalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on binds, since both name the same entry.
      return "com.lorroza.android.commerce.pos.inventory.carttotal.CartTotalViewModel";
    }
  }
}
