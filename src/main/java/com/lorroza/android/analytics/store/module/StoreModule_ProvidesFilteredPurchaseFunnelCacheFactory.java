/*
 * Dagger factory for FilteredPurchaseFunnelCache that resolves preferences and Gson through its
 * providers and delegates construction to StoreModule's static provider, refusing a null result.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesFilteredPurchaseFunnelCacheFactory
  implements Factory<FilteredPurchaseFunnelCache> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesFilteredPurchaseFunnelCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FilteredPurchaseFunnelCache get() {
    // Nothing is memoized here: every call fetches from both providers and builds another cache.
    return providesFilteredPurchaseFunnelCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesFilteredPurchaseFunnelCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    // Creates the factory from its two providers, the same as the public constructor.
    return new StoreModule_ProvidesFilteredPurchaseFunnelCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static FilteredPurchaseFunnelCache providesFilteredPurchaseFunnelCache(SharedPreferences sharedPreferences, Gson gson) {
    // Static path that skips the providers when the dependencies are already available; a null
    // from StoreModule triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesFilteredPurchaseFunnelCache(sharedPreferences, gson));
  }
}
