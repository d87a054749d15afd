/*
 * Registers CommerceTabViewModel with Hilt's view-model lookup. KeyModule contributes the class's
 * fully qualified name to the key set, and BindsModule maps the same string to the view model.
 * Both strings must match exactly, or the view model cannot be found by key.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommerceTabViewModel_HiltModules {
  private CommerceTabViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.CommerceTabViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.CommerceTabViewModel")
    public abstract ViewModel binds(CommerceTabViewModel vm);
  }
}
