/*
 * Registers InventoryViewModel with Hilt's view-model lookup. BindsModule puts the view model into
 * the ViewModel map under its full class name, and KeyModule adds that same string to the key set.
 * The two strings are identical, which keeps the map entry and the key-set entry paired.
 */
package com.lorroza.android.commerce.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InventoryViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private InventoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.viewmodel.InventoryViewModel")
    public abstract ViewModel binds(InventoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay equal to the StringKey on BindsModule.binds so that the key and the map entry
      // name the same view model.
      return "com.lorroza.android.commerce.viewmodel.InventoryViewModel";
    }
  }
}
