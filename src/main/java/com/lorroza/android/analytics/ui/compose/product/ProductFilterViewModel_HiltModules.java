/*
 * Registers ProductFilterViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance into a map keyed by the class name string, and KeyModule adds the
 * same string to the key set. The two strings must match exactly.
 */
package com.lorroza.android.analytics.ui.compose.product;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductFilterViewModel_HiltModules {
  /**
   * Only groups the modules. The private constructor prevents instances.
   */
  private ProductFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.analytics.ui.compose.product.ProductFilterViewModel")
    public abstract ViewModel binds(ProductFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.analytics.ui.compose.product.ProductFilterViewModel";
    }
  }
}
