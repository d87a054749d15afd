/*
 * Registers DisplaySettingsViewModel in Hilt's view-model map. KeyModule adds the fully qualified
 * class name to the key set, and BindsModule binds the class as a ViewModel under the same string
 * key. The two strings must stay identical for the lookup to match.
 */
package com.lorroza.android.commerce.pos.settings.display;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DisplaySettingsViewModel_HiltModules {
  /**
   * This is a holder for the nested modules only; the private constructor blocks instances.
   */
  private DisplaySettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.pos.settings.display.DisplaySettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.settings.display.DisplaySettingsViewModel")
    public abstract ViewModel binds(DisplaySettingsViewModel vm);
  }
}
