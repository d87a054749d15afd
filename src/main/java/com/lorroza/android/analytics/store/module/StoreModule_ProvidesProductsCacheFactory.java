/*
 * Supplies a ProductsCache by asking its SharedPreferences and Gson providers for values and
 * forwarding them to StoreModule.providesProductsCache. Construction only records the providers,
 * and the dependencies are fetched when get() is called.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.ProductsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesProductsCacheFactory implements Factory<ProductsCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesProductsCacheFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProductsCache get() {
    // The preferences provider is asked before the Gson provider. Both are asked again on every
    // call because no instance is held here.
    return providesProductsCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesProductsCacheFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new StoreModule_ProvidesProductsCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static ProductsCache providesProductsCache(SharedPreferences sharedPreferences,
      Gson gson) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesProductsCache(sharedPreferences, gson));
  }
}
