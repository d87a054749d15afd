/*
 * Registers BlogEditorViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into the ViewModel map and KeyModule adds the matching key to the key set, so both string
 * literals must stay equal.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BlogEditorViewModel_HiltModules {
  private BlogEditorViewModel_HiltModules() {
  }

  /**
   * Declares the map entry that exposes the concrete view model as a ViewModel under its fully
   * qualified class name.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.blogeditor.BlogEditorViewModel")
    public abstract ViewModel binds(BlogEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.blogeditor.BlogEditorViewModel";
    }
  }
}
