/*
 * Registers DiscountSheetViewModel with Hilt's view model map. BindsModule puts the view model
 * into the map under its fully qualified class name, and KeyModule adds the same name to the key
 * set.
 */
package com.lorroza.android.commerce.pos.discount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DiscountSheetViewModel_HiltModules {
  private DiscountSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.discount.DiscountSheetViewModel")
    public abstract ViewModel binds(DiscountSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay identical to the StringKey on binds, because the key set and the map
      // are matched by this name.
      return "com.lorroza.android.commerce.pos.discount.DiscountSheetViewModel";
    }
  }
}
