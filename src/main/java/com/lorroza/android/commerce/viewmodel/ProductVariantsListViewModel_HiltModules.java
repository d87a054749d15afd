/*
 * Registers ProductVariantsListViewModel with Hilt: BindsModule places the injected instance in
 * the ViewModel map keyed by its class name, and KeyModule adds the same name to the key set.
 */
package com.lorroza.android.commerce.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductVariantsListViewModel_HiltModules {
  private ProductVariantsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.viewmodel.ProductVariantsListViewModel")
    public abstract ViewModel binds(ProductVariantsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.viewmodel.ProductVariantsListViewModel";
    }
  }
}
