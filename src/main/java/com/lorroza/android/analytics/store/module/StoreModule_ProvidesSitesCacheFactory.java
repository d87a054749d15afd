/*
 * Supplies a SitesCache by taking a SharedPreferences and a Gson from two stored providers and
 * handing both to StoreModule.providesSitesCache. The static method covers callers that already
 * have both values.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.SitesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSitesCacheFactory implements Factory<SitesCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesSitesCacheFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SitesCache get() {
    // SharedPreferences is requested before Gson, by Java's argument order. Neither result is
    // kept, so each call repeats both lookups.
    return providesSitesCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesSitesCacheFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Records the providers only, so no dependency is fetched here.
    return new StoreModule_ProvidesSitesCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static SitesCache providesSitesCache(SharedPreferences sharedPreferences, Gson gson) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesSitesCache(sharedPreferences, gson));
  }
}
