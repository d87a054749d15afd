/*
 * Registers BottomSheetContainerViewModel with Hilt's view-model lookup. BindsModule puts the view
 * model into the ViewModel map under its fully qualified class name. KeyModule adds that same name
 * to the key set.
 */
package com.lorroza.android.commerce.pos.bottomsheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BottomSheetContainerViewModel_HiltModules {
  /**
   * Private constructors keep the outer class and both modules from being instantiated; they only
   * carry bindings.
   */
  private BottomSheetContainerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.bottomsheet.BottomSheetContainerViewModel")
    public abstract ViewModel binds(BottomSheetContainerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the BindsModule @StringKey exactly, or the key set and the map would name
      // different entries.
      return "com.lorroza.android.commerce.pos.bottomsheet.BottomSheetContainerViewModel";
    }
  }
}
