/*
 * Registers GetStartedViewModel for Hilt view model creation: BindsModule maps its fully qualified
 * class name to the view model as a ViewModel entry, and KeyModule contributes that same name to
 * the key set.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetStartedViewModel_HiltModules {
  private GetStartedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.GetStartedViewModel")
    public abstract ViewModel binds(GetStartedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same text as the BindsModule map key, so the set entry and the map entry name one class.
      return "com.lorroza.android.squarespaceapp.viewmodel.GetStartedViewModel";
    }
  }
}
