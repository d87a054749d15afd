/*
 * Registers GallerySettingsViewModel with Hilt via two Dagger modules. BindsModule places the view
 * model in Hilt's ViewModel map under its fully qualified class name, while KeyModule adds the
 * same string to the key set. Both literals must name the class exactly, or the map and the key
 * set fall out of step.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GallerySettingsViewModel_HiltModules {
  private GallerySettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.GallerySettingsViewModel")
    public abstract ViewModel binds(GallerySettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.GallerySettingsViewModel";
    }
  }
}
