/*
 * Registers SelectProductPageViewModel with Hilt's view-model lookup. KeyModule adds the class
 * name to the key set, and BindsModule maps the same name to the view model Dagger builds.
 */
package com.lorroza.android.inventory.legacy.product.create.selectpage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectProductPageViewModel_HiltModules {
  private SelectProductPageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.inventory.legacy.product.create.selectpage.SelectProductPageViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string KeyModule.provide returns, since both name the same view
     * model in the key set and the map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.inventory.legacy.product.create.selectpage.SelectProductPageViewModel")
    public abstract ViewModel binds(SelectProductPageViewModel vm);
  }
}
