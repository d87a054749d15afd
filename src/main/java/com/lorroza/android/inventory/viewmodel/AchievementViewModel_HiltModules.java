/*
 * Registers AchievementViewModel with Hilt's view model map. BindsModule puts the view model into
 * the map, keyed by its fully qualified class name. KeyModule adds the same name to the key set.
 */
package com.lorroza.android.inventory.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AchievementViewModel_HiltModules {
  private AchievementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorroza.android.inventory.viewmodel.AchievementViewModel")
    public abstract ViewModel binds(AchievementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey on binds exactly, or the key set and the map will
      // disagree.
      return "com.lorroza.android.inventory.viewmodel.AchievementViewModel";
    }
  }
}
