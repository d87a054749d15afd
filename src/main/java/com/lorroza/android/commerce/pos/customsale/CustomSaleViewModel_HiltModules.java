/*
 * Registers CustomSaleViewModel with Hilt: BindsModule places it in the view-model map keyed by
 * its fully qualified class name, and KeyModule adds that same name to the key set.
 */
package com.lorroza.android.commerce.pos.customsale;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomSaleViewModel_HiltModules {
  /**
   * Private so the holder of the two nested modules cannot be instantiated from outside.
   */
  private CustomSaleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.customsale.CustomSaleViewModel")
    public abstract ViewModel binds(CustomSaleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      return "com.lorroza.android.commerce.pos.customsale.CustomSaleViewModel";
    }
  }
}
