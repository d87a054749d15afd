/*
 * Registers BlogPostSettingsViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * KeyModule adds the class name to the HiltViewModelMap key set, and BindsModule binds the view
 * model into the map under a string key.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BlogPostSettingsViewModel_HiltModules {
  private BlogPostSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey in BindsModule exactly, or the key set would name a view model
      // with no map entry.
      return "com.lorroza.android.squarespaceapp.viewmodel.BlogPostSettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey(
        "com.lorroza.android.squarespaceapp.viewmodel.BlogPostSettingsViewModel"
    )
    public abstract ViewModel binds(BlogPostSettingsViewModel vm);
  }
}
