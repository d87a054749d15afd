/*
 * Dagger factory that yields GeographyOverviewCache instances by fetching preferences and Gson
 * from its providers and delegating to StoreModule.providesGeographyOverviewCache, with a null
 * check on the result.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.GeographyOverviewCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesGeographyOverviewCacheFactory
  implements Factory<GeographyOverviewCache> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesGeographyOverviewCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GeographyOverviewCache get() {
    // Both providers are consulted on each call and the cache is not kept, so repeated calls build
    // distinct caches.
    return providesGeographyOverviewCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesGeographyOverviewCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Static factory constructor taking the same two providers as the public constructor.
    return new StoreModule_ProvidesGeographyOverviewCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static GeographyOverviewCache providesGeographyOverviewCache(SharedPreferences sharedPreferences, Gson gson) {
    // Builds the cache from dependencies already in hand; a null from the module method surfaces
    // as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesGeographyOverviewCache(sharedPreferences, gson));
  }
}
