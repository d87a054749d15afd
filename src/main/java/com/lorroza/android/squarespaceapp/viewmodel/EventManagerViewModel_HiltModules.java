/*
 * Registers EventManagerViewModel with Hilt's view model multibindings. BindsModule puts the
 * instance into the HiltViewModelMap-qualified map under the class's fully qualified name.
 * KeyModule adds that same name to the KeySet-qualified string set. Both literals must match each
 * other and the class's real name, or a lookup by name will miss the view model.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventManagerViewModel_HiltModules {
  private EventManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.EventManagerViewModel")
    public abstract ViewModel binds(EventManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.EventManagerViewModel";
    }
  }
}
