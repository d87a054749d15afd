/*
 * Adds AddCollectionViewModel to Hilt's ViewModel map under its class name and puts that same name
 * into the key set Hilt checks before it looks up the map.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddCollectionViewModel_HiltModules {
  private AddCollectionViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The string here has to match the one returned by KeyModule.provide; both are the view
     * model's fully qualified class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.AddCollectionViewModel")
    public abstract ViewModel binds(AddCollectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.AddCollectionViewModel";
    }
  }
}
