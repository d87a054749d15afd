/*
 * Adds ConnectToSquareViewModel to Hilt's view model map in two halves: BindsModule binds the
 * concrete view model as a ViewModel map entry keyed by its fully qualified class name, and
 * KeyModule contributes that same name to the key set. Both use the identical literal, so a rename
 * must update both strings.
 */
package com.lorroza.android.commerce.pos.onboarding.connect;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConnectToSquareViewModel_HiltModules {
  private ConnectToSquareViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.onboarding.connect.ConnectToSquareViewModel")
    public abstract ViewModel binds(ConnectToSquareViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.pos.onboarding.connect.ConnectToSquareViewModel";
    }
  }
}
