/*
 * Supplies a SelectedIpStore by resolving SharedPreferences from the held provider and handing it
 * to StoreModule.providesSelectedIpStore. The static method serves callers with preferences
 * already in hand.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.SelectedIpStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSelectedIpStoreFactory implements Factory<SelectedIpStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesSelectedIpStoreFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SelectedIpStore get() {
    // Asks the provider on each call. Nothing is cached between calls.
    return providesSelectedIpStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesSelectedIpStoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Stores the provider without calling it.
    return new StoreModule_ProvidesSelectedIpStoreFactory(sharedPreferencesProvider);
  }

  public static SelectedIpStore providesSelectedIpStore(SharedPreferences sharedPreferences) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesSelectedIpStore(sharedPreferences));
  }
}
