/*
 * Registers WipRoutingViewModel with Hilt. BindsModule puts it into the view-model map under its
 * fully qualified class name, and KeyModule adds the same name to the key set, so Hilt can
 * recognise the class and then create it.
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

public final class WipRoutingViewModel_HiltModules {
  private WipRoutingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.WipRoutingViewModel")
    public abstract ViewModel binds(WipRoutingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey above exactly; renaming or moving the class means updating both
      // strings together.
      return "com.lorroza.android.squarespaceapp.viewmodel.WipRoutingViewModel";
    }
  }
}
