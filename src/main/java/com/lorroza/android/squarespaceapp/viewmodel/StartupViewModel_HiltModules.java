/*
 * Registers StartupViewModel for Hilt's view model creation. BindsModule binds the injected
 * instance into the ViewModel map keyed by the class's fully qualified name, and KeyModule
 * contributes the same name to the key set. Both strings have to match for the entry to be found.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * @see com.lorroza.android.squarespaceapp.viewmodel.StartupViewModel
 */
public final class StartupViewModel_HiltModules {
  private StartupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.StartupViewModel")
    public abstract ViewModel binds(StartupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.StartupViewModel";
    }
  }
}
