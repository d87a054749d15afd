/*
 * Registers SquareSettingsViewModel with Hilt's view model map. BindsModule puts the instance into
 * a map keyed by the class's fully qualified name, and KeyModule adds the same string to the key
 * set. Both strings must match exactly, or the lookup by key will not find the binding.
 */
package com.lorroza.android.commerce.pos.settings.square;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SquareSettingsViewModel_HiltModules {
  private SquareSettingsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds the concrete view model as a plain ViewModel map entry; this only works because
     * SquareSettingsViewModel is a ViewModel subtype.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.settings.square.SquareSettingsViewModel")
    public abstract ViewModel binds(SquareSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.pos.settings.square.SquareSettingsViewModel";
    }
  }
}
