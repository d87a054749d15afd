/*
 * Dagger factory that produces AnomalyReportCache instances by fetching preferences and Gson from
 * two providers and passing them to StoreModule's static provider method, failing fast if that
 * method returns null.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.AnomalyReportCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesAnomalyReportCacheFactory implements Factory<AnomalyReportCache> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesAnomalyReportCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AnomalyReportCache get() {
    // Fetches from both providers at call time; this factory caches nothing, so each call returns
    // a new cache.
    return providesAnomalyReportCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesAnomalyReportCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Static creation path equivalent to the constructor, taking the same two providers.
    return new StoreModule_ProvidesAnomalyReportCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static AnomalyReportCache providesAnomalyReportCache(SharedPreferences sharedPreferences, Gson gson) {
    // Calls the module method directly and turns a null return into a NullPointerException instead
    // of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesAnomalyReportCache(sharedPreferences, gson));
  }
}
