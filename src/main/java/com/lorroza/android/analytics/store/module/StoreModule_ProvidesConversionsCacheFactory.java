/*
 * Dagger factory that builds a ConversionsCache on request by taking preferences and Gson from its
 * providers and calling StoreModule's static provider, with the result checked for null.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.ConversionsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesConversionsCacheFactory implements Factory<ConversionsCache> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesConversionsCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ConversionsCache get() {
    // Each call pulls both dependencies again and constructs a new cache; the factory holds no
    // instance of its own.
    return providesConversionsCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesConversionsCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Static alternative to the constructor for wiring the factory from two providers.
    return new StoreModule_ProvidesConversionsCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static ConversionsCache providesConversionsCache(SharedPreferences sharedPreferences, Gson gson) {
    // Delegates straight to the module method and throws NullPointerException if it yields null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesConversionsCache(sharedPreferences, gson));
  }
}
