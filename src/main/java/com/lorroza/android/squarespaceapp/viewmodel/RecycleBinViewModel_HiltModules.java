/*
 * Makes RecycleBinViewModel reachable through Hilt. BindsModule puts the class into the ViewModel
 * multibinding map keyed by its fully qualified name, and KeyModule adds the same name to the key
 * set. A rename that leaves these two strings unchanged would break the lookup.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecycleBinViewModel_HiltModules {
  private RecycleBinViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.RecycleBinViewModel")
    public abstract ViewModel binds(RecycleBinViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.RecycleBinViewModel";
    }
  }
}
