/*
 * Makes SitesListViewModel known to Hilt's view model lookup. BindsModule puts the injected
 * instance into the ViewModel map under its fully qualified class name, and KeyModule contributes
 * the same name to the key set.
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
 * @see com.lorroza.android.squarespaceapp.viewmodel.SitesListViewModel
 */
public final class SitesListViewModel_HiltModules {
  private SitesListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.SitesListViewModel")
    public abstract ViewModel binds(SitesListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to stay identical to the @StringKey on BindsModule.binds, or the key set and the map
      // fall out of step.
      return "com.lorroza.android.squarespaceapp.viewmodel.SitesListViewModel";
    }
  }
}
