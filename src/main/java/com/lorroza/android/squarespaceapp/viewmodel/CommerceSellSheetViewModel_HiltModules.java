/*
 * Registers CommerceSellSheetViewModel with Hilt's view-model lookup in two parts. KeyModule adds
 * the class's fully qualified name to the key set, and BindsModule maps that same string to the
 * view model. Both strings must stay identical for the lookup to find the binding.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommerceSellSheetViewModel_HiltModules {
  private CommerceSellSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.squarespaceapp.viewmodel.CommerceSellSheetViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.CommerceSellSheetViewModel")
    public abstract ViewModel binds(CommerceSellSheetViewModel vm);
  }
}
