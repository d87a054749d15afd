/*
 * Registers EventItemSettingsViewModel with Hilt's view-model lookup. KeyModule puts the class's
 * fully qualified name into the key set, and BindsModule maps that same string to the view model.
 * The two strings must be identical for the key to resolve.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventItemSettingsViewModel_HiltModules {
  private EventItemSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.EventItemSettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.EventItemSettingsViewModel")
    public abstract ViewModel binds(EventItemSettingsViewModel vm);
  }
}
