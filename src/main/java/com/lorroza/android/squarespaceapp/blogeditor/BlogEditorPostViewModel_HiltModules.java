/*
 * Registers BlogEditorPostViewModel with Hilt's view model lookup using two Dagger modules. One
 * module puts the view model into a ViewModel map and the other adds the same string key to a key
 * set, so the two string literals must stay identical for the lookup to match.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BlogEditorPostViewModel_HiltModules {
  private BlogEditorPostViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.blogeditor.BlogEditorPostViewModel")
    public abstract ViewModel binds(BlogEditorPostViewModel vm);
  }

  /**
   * Adds the class-name key to the HiltViewModelMap key set. The provide method is static, so
   * Dagger never needs an instance of this module.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.blogeditor.BlogEditorPostViewModel";
    }
  }
}
