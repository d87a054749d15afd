/*
 * Registers PosViewModel with Hilt's ViewModel lookup. BindsModule puts the view model into a map
 * of ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same name
 * to the key set. The two string literals must stay identical so the published key matches a map
 * entry.
 */
package com.lorroza.android.commerce.pos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PosViewModel_HiltModules {
  private PosViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.PosViewModel")
    public abstract ViewModel binds(PosViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.pos.PosViewModel";
    }
  }
}
