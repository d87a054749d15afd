/*
 * Dagger factory for GoogleSearchCache: get() takes preferences and Gson from its providers and
 * passes them to StoreModule's static provider, whose result must not be null.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.GoogleSearchCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesGoogleSearchCacheFactory
  implements Factory<GoogleSearchCache> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesGoogleSearchCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoogleSearchCache get() {
    // Resolves both dependencies on every call and returns a new cache each time, since the
    // factory stores no result.
    return providesGoogleSearchCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesGoogleSearchCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Equivalent to the constructor; provides a static way to build the factory from its
    // providers.
    return new StoreModule_ProvidesGoogleSearchCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static GoogleSearchCache providesGoogleSearchCache(SharedPreferences sharedPreferences, Gson gson) {
    // Callable without a factory instance; checkNotNullFromProvides throws NullPointerException
    // when StoreModule returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesGoogleSearchCache(sharedPreferences, gson));
  }
}
