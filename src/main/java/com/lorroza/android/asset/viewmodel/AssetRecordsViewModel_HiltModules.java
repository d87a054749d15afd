/*
 * Registers AssetRecordsViewModel with Hilt's view model lookup in two parts. BindsModule adds the
 * view model to a string-keyed map of ViewModel bindings, and KeyModule adds the same string to a
 * key set.
 */
package com.lorroza.android.asset.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AssetRecordsViewModel_HiltModules {
  private AssetRecordsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds delegates to the existing binding for AssetRecordsViewModel instead of constructing it
     * here. Keep this map key identical to the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.asset.viewmodel.AssetRecordsViewModel")
    public abstract ViewModel binds(AssetRecordsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The fully qualified class name serves as the key and must match the StringKey on
     * BindsModule.binds.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.asset.viewmodel.AssetRecordsViewModel";
    }
  }
}
