/*
 * Registers GetStartedCarouselViewModel for Hilt view model creation: BindsModule maps the fully
 * qualified class name to the view model as a ViewModel entry, and KeyModule contributes that name
 * to the key set.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GetStartedCarouselViewModel_HiltModules {
  private GetStartedCarouselViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.squarespaceapp.viewmodel.GetStartedCarouselViewModel")
    public abstract ViewModel binds(GetStartedCarouselViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same text as the BindsModule map key, so the key set entry and the map entry refer to one
      // class.
      return "com.lorroza.android.squarespaceapp.viewmodel.GetStartedCarouselViewModel";
    }
  }
}
