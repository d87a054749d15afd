/*
 * Registers PosSettingsViewModel with Hilt's view model map. BindsModule maps the class's fully
 * qualified name to the instance, exposed as a ViewModel, and KeyModule adds the same name to the
 * key set.
 */
package com.lorroza.android.commerce.pos.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PosSettingsViewModel_HiltModules {
  private PosSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must match the string returned by KeyModule.provide exactly, or the map
     * entry and the key set fall out of step.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.settings.PosSettingsViewModel")
    public abstract ViewModel binds(PosSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.pos.settings.PosSettingsViewModel";
    }
  }
}
