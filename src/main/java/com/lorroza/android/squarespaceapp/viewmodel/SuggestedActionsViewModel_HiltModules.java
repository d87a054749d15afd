/*
 * Enrolls SuggestedActionsViewModel in Hilt's view model lookup with two Dagger modules.
 * BindsModule maps the fully qualified class name to the injected instance as a ViewModel, and
 * KeyModule adds the same name to the key set. The string in @StringKey and the one returned by
 * provide must be identical, or the view model appears in one collection but not the other.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * @see com.lorroza.android.squarespaceapp.viewmodel.SuggestedActionsViewModel
 */
public final class SuggestedActionsViewModel_HiltModules {
  private SuggestedActionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.SuggestedActionsViewModel")
    public abstract ViewModel binds(SuggestedActionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.SuggestedActionsViewModel";
    }
  }
}
