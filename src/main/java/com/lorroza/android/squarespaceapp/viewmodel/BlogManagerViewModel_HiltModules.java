/*
 * Registers BlogManagerViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * KeyModule contributes the class name to the HiltViewModelMap key set, and BindsModule binds the
 * view model into the map under a string key.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BlogManagerViewModel_HiltModules {
  private BlogManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay identical to the StringKey in BindsModule so that the key set and
      // the map entry line up.
      return "com.lorroza.android.squarespaceapp.viewmodel.BlogManagerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey(
        "com.lorroza.android.squarespaceapp.viewmodel.BlogManagerViewModel"
    )
    public abstract ViewModel binds(BlogManagerViewModel vm);
  }
}
