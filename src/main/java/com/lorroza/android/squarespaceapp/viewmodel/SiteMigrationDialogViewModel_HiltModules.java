/*
 * Lets Hilt create SiteMigrationDialogViewModel. BindsModule places the class into the ViewModel
 * multibinding map keyed by its fully qualified name, and KeyModule contributes the identical name
 * to the key set. Both strings have to equal the class's full name, or the view model cannot be
 * resolved.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SiteMigrationDialogViewModel_HiltModules {
  private SiteMigrationDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.SiteMigrationDialogViewModel")
    public abstract ViewModel binds(SiteMigrationDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.SiteMigrationDialogViewModel";
    }
  }
}
