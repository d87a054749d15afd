/*
 * Wires SetUpPosViewModel into Hilt's view model lookup. BindsModule binds the class into the
 * ViewModel map under its fully qualified name, and KeyModule adds that same name to the key set.
 * Changing one string without the other breaks the lookup.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetUpPosViewModel_HiltModules {
  private SetUpPosViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.SetUpPosViewModel")
    public abstract ViewModel binds(SetUpPosViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.SetUpPosViewModel";
    }
  }
}
