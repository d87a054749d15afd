/*
 * Registers AssetUploadViewModel with Hilt's view model lookup. BindsModule places it in the
 * string-keyed ViewModel map, and KeyModule adds the matching key string to the key set.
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

public final class AssetUploadViewModel_HiltModules {
  private AssetUploadViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds delegates to the existing binding for AssetUploadViewModel instead of constructing it
     * here. Keep this key identical to the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.asset.viewmodel.AssetUploadViewModel")
    public abstract ViewModel binds(AssetUploadViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The fully qualified class name is the key and must match the StringKey on BindsModule.binds.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.asset.viewmodel.AssetUploadViewModel";
    }
  }
}
