/*
 * Registers EditorSheetViewModel with Hilt's view-model lookup in two parts. BindsModule puts the
 * injected instance into the ViewModel map under its fully qualified class name, and KeyModule
 * adds that same name to the key set.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditorSheetViewModel_HiltModules {
  private EditorSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.editor.EditorSheetViewModel")
    public abstract ViewModel binds(EditorSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey in BindsModule character for character, because the map entry
      // and the key-set entry are linked only through this shared string.
      return "com.lorroza.android.squarespaceapp.viewmodel.editor.EditorSheetViewModel";
    }
  }
}
