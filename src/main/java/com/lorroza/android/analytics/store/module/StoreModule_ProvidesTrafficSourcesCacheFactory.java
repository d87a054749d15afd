/*
 * Supplies a TrafficSourcesCache from a SharedPreferences and a Gson, each pulled from a stored
 * provider and passed to StoreModule.providesTrafficSourcesCache. The static method builds the
 * same cache from values a caller already holds.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.TrafficSourcesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesTrafficSourcesCacheFactory implements Factory<TrafficSourcesCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesTrafficSourcesCacheFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TrafficSourcesCache get() {
    // Arguments resolve left to right, so the preferences lookup comes first. If it throws, Gson
    // is never requested. Both lookups repeat on every call.
    return providesTrafficSourcesCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesTrafficSourcesCacheFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Wraps the providers without asking either for a value.
    return new StoreModule_ProvidesTrafficSourcesCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static TrafficSourcesCache providesTrafficSourcesCache(
      SharedPreferences sharedPreferences, Gson gson) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesTrafficSourcesCache(sharedPreferences, gson));
  }
}
