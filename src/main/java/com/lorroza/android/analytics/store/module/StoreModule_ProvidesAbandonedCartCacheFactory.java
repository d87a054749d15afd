/*
 * Dagger factory that yields an AbandonedCartCache on demand: get() pulls preferences and Gson
 * from its two providers and hands them to StoreModule's static provider, whose result is checked
 * for null before it is returned.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.AbandonedCartCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesAbandonedCartCacheFactory
  implements Factory<AbandonedCartCache> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesAbandonedCartCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AbandonedCartCache get() {
    // get() keeps no instance, so two calls build two separate caches over freshly fetched
    // dependencies.
    return providesAbandonedCartCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point that builds the factory from its providers; it does the same as the
   * constructor.
   */
  public static StoreModule_ProvidesAbandonedCartCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new StoreModule_ProvidesAbandonedCartCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  public static AbandonedCartCache providesAbandonedCartCache(SharedPreferences sharedPreferences, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if StoreModule returns null, since
    // @Provides results are non-null unless marked nullable.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesAbandonedCartCache(sharedPreferences, gson));
  }
}
