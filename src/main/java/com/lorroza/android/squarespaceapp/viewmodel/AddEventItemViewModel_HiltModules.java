/*
 * Makes AddEventItemViewModel known to Hilt by binding it into the ViewModel map and adding its
 * class name to the key set. Both steps use the same name.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddEventItemViewModel_HiltModules {
  private AddEventItemViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The class name in this key must stay identical to the string KeyModule.provide returns, or
     * the key set and the map would disagree.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.AddEventItemViewModel")
    public abstract ViewModel binds(AddEventItemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.AddEventItemViewModel";
    }
  }
}
