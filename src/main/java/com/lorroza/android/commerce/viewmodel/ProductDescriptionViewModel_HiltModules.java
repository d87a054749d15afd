/*
 * Registers ProductDescriptionViewModel with Hilt's ViewModel lookup through two modules:
 * BindsModule puts the injected instance into the ViewModel map under its class-name key, and
 * KeyModule adds that same key to the key set.
 */
package com.lorroza.android.commerce.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductDescriptionViewModel_HiltModules {
  private ProductDescriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This key string and KeyModule's string must match exactly, so renaming or moving the class
     * means editing both literals.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.viewmodel.ProductDescriptionViewModel")
    public abstract ViewModel binds(ProductDescriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.viewmodel.ProductDescriptionViewModel";
    }
  }
}
