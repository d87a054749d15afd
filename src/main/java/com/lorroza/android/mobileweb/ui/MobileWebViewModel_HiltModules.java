/*
 * Registers MobileWebViewModel with the view model map, keyed by its fully qualified class name.
 * BindsModule contributes the instance into the map under that key, and KeyModule contributes the
 * same string into the key set. The two literals are written separately, so renaming the class
 * requires changing both.
 */
package com.lorroza.android.mobileweb.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MobileWebViewModel_HiltModules {
  private MobileWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.mobileweb.ui.MobileWebViewModel")
    public abstract ViewModel binds(MobileWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.mobileweb.ui.MobileWebViewModel";
    }
  }
}
