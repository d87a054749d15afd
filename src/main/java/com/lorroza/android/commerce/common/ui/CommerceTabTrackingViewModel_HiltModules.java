/*
 * Declares two Dagger modules that register CommerceTabTrackingViewModel with Hilt's view-model
 * lookup. BindsModule puts the view model into the view-model map, keyed by its full class name.
 * KeyModule adds the same name to the key set. The two strings must match for the view model to be
 * found.
 */
package com.lorroza.android.commerce.common.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommerceTabTrackingViewModel_HiltModules {
  private CommerceTabTrackingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map entry under the string key below.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.common.ui.CommerceTabTrackingViewModel")
    public abstract ViewModel binds(CommerceTabTrackingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class-name key to the set of view-model keys.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.common.ui.CommerceTabTrackingViewModel";
    }
  }
}
