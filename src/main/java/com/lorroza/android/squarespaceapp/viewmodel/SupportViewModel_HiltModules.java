/*
 * Registers SupportViewModel with Hilt in two modules: BindsModule puts it into the view-model map
 * under its fully qualified class name, and KeyModule adds that same name to the key set.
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

public final class SupportViewModel_HiltModules {
  private SupportViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.SupportViewModel")
    public abstract ViewModel binds(SupportViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey above exactly, because Hilt looks the class name up in the key
      // set and then in the map.
      return "com.lorroza.android.squarespaceapp.viewmodel.SupportViewModel";
    }
  }
}
