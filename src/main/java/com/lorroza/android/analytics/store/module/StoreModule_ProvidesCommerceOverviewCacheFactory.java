/*
 * Dagger factory for CommerceOverviewCache: each request fetches preferences and Gson from the
 * stored providers and delegates to StoreModule.providesCommerceOverviewCache, whose result must
 * be non-null.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.CommerceOverviewCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesCommerceOverviewCacheFactory
  implements Factory<CommerceOverviewCache> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesCommerceOverviewCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CommerceOverviewCache get() {
    // Dependencies are resolved at call time, not at construction, and no result is retained, so
    // two calls give two caches.
    return providesCommerceOverviewCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesCommerceOverviewCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Builds the factory from its providers exactly as the constructor does.
    return new StoreModule_ProvidesCommerceOverviewCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static CommerceOverviewCache providesCommerceOverviewCache(SharedPreferences sharedPreferences, Gson gson) {
    // Lets callers that already hold the preferences and Gson build the cache directly;
    // checkNotNullFromProvides rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesCommerceOverviewCache(sharedPreferences, gson));
  }
}
