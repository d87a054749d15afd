/*
 * Registers ConnectReaderViewModel for Hilt's view-model lookup in two parts. BindsModule puts the
 * instance into a map of ViewModel keyed by the class's fully qualified name, and KeyModule adds
 * that same name to a key set. The two string literals match and must stay identical so that the
 * set entry and the map key name the same view model.
 */
package com.lorroza.android.commerce.pos.onboarding.reader;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConnectReaderViewModel_HiltModules {
  private ConnectReaderViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.commerce.pos.onboarding.reader.ConnectReaderViewModel")
    public abstract ViewModel binds(ConnectReaderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.commerce.pos.onboarding.reader.ConnectReaderViewModel";
    }
  }
}
