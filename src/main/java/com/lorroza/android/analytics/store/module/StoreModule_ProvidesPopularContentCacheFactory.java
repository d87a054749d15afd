/*
 * Supplies a PopularContentCache by resolving a SharedPreferences and a Gson from its two
 * providers and passing both to StoreModule.providesPopularContentCache. The providers are only
 * stored when the factory is built and are asked on each get().
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.PopularContentCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesPopularContentCacheFactory implements Factory<PopularContentCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesPopularContentCacheFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PopularContentCache get() {
    // SharedPreferences is resolved before Gson, following Java's left-to-right argument order.
    // Nothing is kept between calls, so each get() reaches the module method again.
    return providesPopularContentCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesPopularContentCacheFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new StoreModule_ProvidesPopularContentCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static PopularContentCache providesPopularContentCache(SharedPreferences sharedPreferences,
      Gson gson) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesPopularContentCache(sharedPreferences, gson));
  }
}
