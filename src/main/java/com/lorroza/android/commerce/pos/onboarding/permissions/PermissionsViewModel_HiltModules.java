/*
 * Registers PermissionsViewModel for Hilt's view model lookup. BindsModule maps the view model to
 * its fully qualified class name as a ViewModel, and KeyModule adds that same name to the key set.
 * The two literals must match exactly so that both entries refer to one view model.
 */
package com.lorroza.android.commerce.pos.onboarding.permissions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PermissionsViewModel_HiltModules {
  private PermissionsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Abstract binding: Dagger constructs PermissionsViewModel through its injectable constructor
     * and stores it under this string key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.onboarding.permissions.PermissionsViewModel")
    public abstract ViewModel binds(PermissionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.pos.onboarding.permissions.PermissionsViewModel";
    }
  }
}
