/*
 * Registers RecentsViewModel with Hilt's view model lookup through two Dagger modules. BindsModule
 * puts the class into the ViewModel map, and KeyModule adds the same fully qualified name to the
 * key set. Both strings must equal the class's real name or Hilt cannot resolve it.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecentsViewModel_HiltModules {
  private RecentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.RecentsViewModel")
    public abstract ViewModel binds(RecentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.RecentsViewModel";
    }
  }
}
