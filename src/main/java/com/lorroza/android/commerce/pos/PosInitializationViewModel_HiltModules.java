/*
 * Registers PosInitializationViewModel with Hilt's view model lookup. KeyModule adds the class's
 * qualified name to the key set, and BindsModule binds the view model into the ViewModel map under
 * that same string, so the two strings must stay identical. Neither holder class can be
 * instantiated, and both exist only to carry module declarations.
 */
package com.lorroza.android.commerce.pos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PosInitializationViewModel_HiltModules {
  private PosInitializationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.pos.PosInitializationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.PosInitializationViewModel")
    public abstract ViewModel binds(PosInitializationViewModel vm);
  }
}
