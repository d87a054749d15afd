/*
 * Registers AddToMemberAreaViewModel with Hilt in two parts: a map binding from its class name to
 * the ViewModel, and a key-set entry that carries the same class name.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddToMemberAreaViewModel_HiltModules {
  private AddToMemberAreaViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This map key must equal KeyModule.provide's return value, because Hilt finds the view model
     * in the map by that name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.AddToMemberAreaViewModel")
    public abstract ViewModel binds(AddToMemberAreaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.AddToMemberAreaViewModel";
    }
  }
}
