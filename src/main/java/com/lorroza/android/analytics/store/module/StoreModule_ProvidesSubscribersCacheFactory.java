/*
 * Supplies a SubscribersCache by fetching SharedPreferences and Gson from their providers and
 * forwarding them to StoreModule.providesSubscribersCache. The providers are captured at
 * construction and consulted only when get() runs.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.SubscribersCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSubscribersCacheFactory implements Factory<SubscribersCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesSubscribersCacheFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SubscribersCache get() {
    // The preferences provider is asked first, then the Gson provider. An exception from the first
    // means the second is never asked. Every call performs both lookups again.
    return providesSubscribersCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesSubscribersCacheFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Wraps both providers without calling either.
    return new StoreModule_ProvidesSubscribersCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static SubscribersCache providesSubscribersCache(SharedPreferences sharedPreferences,
      Gson gson) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesSubscribersCache(sharedPreferences, gson));
  }
}
