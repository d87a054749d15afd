/*
 * Supplies a SettingsCache from a SharedPreferences and a Gson, both taken from stored providers
 * and given to StoreModule.providesSettingsCache. The static method builds the same cache from
 * values the caller already holds.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.SettingsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSettingsCacheFactory implements Factory<SettingsCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesSettingsCacheFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingsCache get() {
    // Left-to-right evaluation fetches SharedPreferences before Gson. If the first lookup throws,
    // the second is never made. Both run again on every call.
    return providesSettingsCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesSettingsCacheFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Keeps the two providers without resolving either.
    return new StoreModule_ProvidesSettingsCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static SettingsCache providesSettingsCache(SharedPreferences sharedPreferences, Gson gson) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesSettingsCache(sharedPreferences, gson));
  }
}
