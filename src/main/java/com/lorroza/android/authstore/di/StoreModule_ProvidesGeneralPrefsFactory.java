/*
 * Wraps a SharedPreferences, taken from its provider on each get call, in a GeneralPrefs via
 * StoreModule.providesGeneralPrefs, and rejects a null result through Dagger's check.
 */
package com.lorroza.android.authstore.di;

import android.content.SharedPreferences;

import com.lorroza.android.authstore.GeneralPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesGeneralPrefsFactory implements Factory<GeneralPrefs> {
  private final StoreModule module;

  /**
   * Which SharedPreferences binding arrives here is decided by whoever calls create, since the
   * provider type alone cannot distinguish the four preference files provided in this module.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesGeneralPrefsFactory(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GeneralPrefs get() {
    // A fresh lookup and module call occur on every get; no GeneralPrefs is kept between calls by
    // this class.
    return providesGeneralPrefs(module, sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesGeneralPrefsFactory create(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StoreModule_ProvidesGeneralPrefsFactory(module, sharedPreferencesProvider);
  }

  public static GeneralPrefs providesGeneralPrefs(StoreModule instance,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws when the module returns null, stopping injection.
    return Preconditions.checkNotNullFromProvides(instance.providesGeneralPrefs(sharedPreferences));
  }
}
