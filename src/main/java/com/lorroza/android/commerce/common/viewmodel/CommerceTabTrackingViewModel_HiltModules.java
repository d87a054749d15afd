/*
 * Registers CommerceTabTrackingViewModel with Hilt's view model lookup. BindsModule puts the view
 * model into a ViewModel map under its class name, and KeyModule adds that same name to the key
 * set.
 */
package com.lorroza.android.commerce.common.viewmodel;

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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string is identical to the one KeyModule.provide returns; changing one without the
     * other leaves the map and the key set out of step.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.common.viewmodel.CommerceTabTrackingViewModel")
    public abstract ViewModel binds(CommerceTabTrackingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.common.viewmodel.CommerceTabTrackingViewModel";
    }
  }
}
