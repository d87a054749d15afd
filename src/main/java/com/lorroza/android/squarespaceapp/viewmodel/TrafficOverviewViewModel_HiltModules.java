/*
 * Registers TrafficOverviewViewModel with Hilt. BindsModule binds it as a ViewModel in the
 * view-model map under its fully qualified class name, and KeyModule adds that same name to the
 * key set; both classes are modules only and cannot be instantiated.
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

public final class TrafficOverviewViewModel_HiltModules {
  private TrafficOverviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.TrafficOverviewViewModel")
    public abstract ViewModel binds(TrafficOverviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey in BindsModule, or Hilt finds the name in one collection but not
      // the other.
      return "com.lorroza.android.squarespaceapp.viewmodel.TrafficOverviewViewModel";
    }
  }
}
