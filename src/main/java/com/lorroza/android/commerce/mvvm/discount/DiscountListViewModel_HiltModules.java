/*
 * Registers DiscountListViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the view model into a map under its fully qualified class name, and KeyModule
 * adds that same name to a key set. The two strings must match exactly for the key to find its map
 * entry.
 */
package com.lorroza.android.commerce.mvvm.discount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DiscountListViewModel_HiltModules {
  private DiscountListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.mvvm.discount.DiscountListViewModel")
    public abstract ViewModel binds(DiscountListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.mvvm.discount.DiscountListViewModel";
    }
  }
}
