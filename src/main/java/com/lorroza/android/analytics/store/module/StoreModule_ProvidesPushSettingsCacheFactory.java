/*
 * Supplies a PushSettingsCache by fetching SharedPreferences from the held provider and passing it
 * to StoreModule.providesPushSettingsCache. The static method serves callers that already have the
 * preferences.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.PushSettingsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesPushSettingsCacheFactory implements Factory<PushSettingsCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesPushSettingsCacheFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PushSettingsCache get() {
    // The provider is consulted on each call. Nothing is stored between calls.
    return providesPushSettingsCache(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesPushSettingsCacheFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Stores the provider without calling it, so the lookup is deferred until get().
    return new StoreModule_ProvidesPushSettingsCacheFactory(sharedPreferencesProvider);
  }

  public static PushSettingsCache providesPushSettingsCache(SharedPreferences sharedPreferences) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesPushSettingsCache(sharedPreferences));
  }
}
