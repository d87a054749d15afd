/*
 * Registers MainNavigationViewModel for Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the injected instance into a ViewModel map under its fully qualified class
 * name, and KeyModule adds that same name to the key set.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainNavigationViewModel_HiltModules {
  private MainNavigationViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must match the one returned by KeyModule.provide exactly.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.MainNavigationViewModel")
    public abstract ViewModel binds(MainNavigationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.MainNavigationViewModel";
    }
  }
}
