/*
 * Supplies a TrafficOverviewCache by resolving a SharedPreferences and a Gson from two stored
 * providers and giving both to StoreModule.providesTrafficOverviewCache. Construction only stores
 * the providers, and the lookups wait until get() runs.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.TrafficOverviewCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesTrafficOverviewCacheFactory implements Factory<TrafficOverviewCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesTrafficOverviewCacheFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TrafficOverviewCache get() {
    // SharedPreferences is fetched before Gson, following left-to-right argument evaluation.
    // Nothing is cached, so each call reaches the module method again.
    return providesTrafficOverviewCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesTrafficOverviewCacheFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Keeps the two providers without resolving them.
    return new StoreModule_ProvidesTrafficOverviewCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static TrafficOverviewCache providesTrafficOverviewCache(
      SharedPreferences sharedPreferences, Gson gson) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesTrafficOverviewCache(sharedPreferences, gson));
  }
}
