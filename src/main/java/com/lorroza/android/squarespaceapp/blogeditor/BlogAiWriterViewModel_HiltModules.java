/*
 * Registers BlogAiWriterViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a map keyed by its fully qualified class name, and KeyModule adds the same name to a key
 * set. The two strings must match exactly.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BlogAiWriterViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.blogeditor.BlogAiWriterViewModel")
    public abstract ViewModel binds(BlogAiWriterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds, otherwise the key set and the map disagree about this
      // view model.
      return "com.lorroza.android.squarespaceapp.blogeditor.BlogAiWriterViewModel";
    }
  }

  private BlogAiWriterViewModel_HiltModules() {
  }
}
