/*
 * Registers DiscountSearchViewModel with Hilt's view model lookup through two modules that share
 * one string key. BindsModule puts the view model into the ViewModel map under that key, and
 * KeyModule adds the same key to the key set. Both literals repeat the class's fully qualified
 * name, so they match the class only while it keeps that name and package.
 */
package com.lorroza.android.commerce.ui.presenter.discount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DiscountSearchViewModel_HiltModules {
  private DiscountSearchViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.ui.presenter.discount.DiscountSearchViewModel")
    public abstract ViewModel binds(DiscountSearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.ui.presenter.discount.DiscountSearchViewModel";
    }
  }
}
