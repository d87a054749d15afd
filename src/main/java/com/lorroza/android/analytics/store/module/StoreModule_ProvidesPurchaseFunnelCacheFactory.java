/*
 * Supplies a PurchaseFunnelCache from a SharedPreferences and a Gson, each drawn from a stored
 * provider and handed to StoreModule.providesPurchaseFunnelCache. The static method lets callers
 * that already hold both values build the cache without any provider.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.PurchaseFunnelCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesPurchaseFunnelCacheFactory implements Factory<PurchaseFunnelCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesPurchaseFunnelCacheFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PurchaseFunnelCache get() {
    // Arguments are evaluated left to right, so SharedPreferences is fetched first. If that fetch
    // throws, Gson is never requested. Each call repeats both lookups.
    return providesPurchaseFunnelCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesPurchaseFunnelCacheFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Only wraps the providers, so neither dependency is looked up here.
    return new StoreModule_ProvidesPurchaseFunnelCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static PurchaseFunnelCache providesPurchaseFunnelCache(
      SharedPreferences sharedPreferences, Gson gson) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesPurchaseFunnelCache(sharedPreferences, gson));
  }
}
