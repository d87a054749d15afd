/*
 * Wraps StoreModule.providesGeneralPrefs so the object graph can obtain GeneralPrefs built on a
 * resolved SharedPreferences instance. The module's result is checked for null.
 */
package com.lorroza.android.squarespaceapp.storage.module;

import android.content.SharedPreferences;

import com.lorroza.android.squarespaceapp.storage.GeneralPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesGeneralPrefsFactory implements Factory<GeneralPrefs> {
  private final StoreModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesGeneralPrefsFactory(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Resolves SharedPreferences and calls the module each time. Nothing is kept between calls.
   */
  @Override
  public GeneralPrefs get() {
    return providesGeneralPrefs(module, sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesGeneralPrefsFactory create(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StoreModule_ProvidesGeneralPrefsFactory(module, sharedPreferencesProvider);
  }

  /**
   * Static form that takes already resolved arguments and throws NullPointerException if the
   * module returns null.
   */
  public static GeneralPrefs providesGeneralPrefs(StoreModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeneralPrefs(sharedPreferences));
  }
}
