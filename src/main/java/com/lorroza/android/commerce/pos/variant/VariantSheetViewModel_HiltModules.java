/*
 * Registers VariantSheetViewModel with Hilt's view model map: BindsModule binds the class into a
 * map of ViewModel keyed by its fully qualified name, and KeyModule adds that same name to the key
 * set.
 */
package com.lorroza.android.commerce.pos.variant;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VariantSheetViewModel_HiltModules {
  private VariantSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.variant.VariantSheetViewModel")
    public abstract ViewModel binds(VariantSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to equal the StringKey on binds so that the key set entry and the map entry refer to
      // the same view model.
      return "com.lorroza.android.commerce.pos.variant.VariantSheetViewModel";
    }
  }
}
