/*
 * Registers LogoutViewModel with Hilt's view-model lookup. KeyModule adds the class-name key to a
 * set, and BindsModule binds the view model into a map under that same key.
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
 * This is only a holder for the two modules, and the private constructor blocks instantiation.
 */
public final class LogoutViewModel_HiltModules {
  private LogoutViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey in BindsModule; otherwise the key in the set would
      // have no matching map entry.
      return "com.lorroza.android.squarespaceapp.viewmodel.LogoutViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes LogoutViewModel as a ViewModel entry in Hilt's view-model map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.LogoutViewModel")
    public abstract ViewModel binds(LogoutViewModel vm);
  }
}
