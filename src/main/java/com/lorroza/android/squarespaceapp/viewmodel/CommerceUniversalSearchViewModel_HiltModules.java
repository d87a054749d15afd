/*
 * Registers CommerceUniversalSearchViewModel with Hilt's view-model lookup. KeyModule adds the
 * class's fully qualified name to the key set, and BindsModule binds the view model into the map
 * under that same string. A mismatch between the two strings would leave the key without a
 * matching binding.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommerceUniversalSearchViewModel_HiltModules {
  private CommerceUniversalSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.CommerceUniversalSearchViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.CommerceUniversalSearchViewModel")
    public abstract ViewModel binds(CommerceUniversalSearchViewModel vm);
  }
}
