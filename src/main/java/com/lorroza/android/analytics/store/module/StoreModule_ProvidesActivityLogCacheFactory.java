/*
 * Dagger factory for ActivityLogCache that defers all construction to
 * StoreModule.providesActivityLogCache, feeding it the preferences and Gson fetched from its
 * providers and rejecting a null result.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.ActivityLogCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesActivityLogCacheFactory implements Factory<ActivityLogCache> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesActivityLogCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ActivityLogCache get() {
    // Both providers are queried on every call and nothing is stored, so repeated calls yield
    // distinct caches.
    return providesActivityLogCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesActivityLogCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Same as calling the constructor; gives the component one static way to wire the factory.
    return new StoreModule_ProvidesActivityLogCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static ActivityLogCache providesActivityLogCache(SharedPreferences sharedPreferences, Gson gson) {
    // Usable without a factory instance when the dependencies are already at hand; a null from the
    // module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesActivityLogCache(sharedPreferences, gson));
  }
}
