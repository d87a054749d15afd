/*
 * Registers FeatureGateListViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the class's fully qualified name. KeyModule adds that name to the Hilt key set.
 * BindsModule puts the view model into the ViewModel map under the same string, so both keys must
 * stay identical.
 */
package com.lorroza.android.statsig.ui.featuregate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeatureGateListViewModel_HiltModules {
  private FeatureGateListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorroza.android.statsig.ui.featuregate.FeatureGateListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.statsig.ui.featuregate.FeatureGateListViewModel")
    public abstract ViewModel binds(FeatureGateListViewModel vm);
  }
}
