/*
 * Adds RteViewModel to Hilt's view model map under its fully qualified name through BindsModule,
 * and puts the same name into the key set through KeyModule. The two strings must match the class
 * name for Hilt to locate the binding.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RteViewModel_HiltModules {
  private RteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.RteViewModel")
    public abstract ViewModel binds(RteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.RteViewModel";
    }
  }
}
