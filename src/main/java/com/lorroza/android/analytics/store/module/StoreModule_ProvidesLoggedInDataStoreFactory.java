/*
 * Dagger factory for the UserStore binding: get() fetches the SharedPreferences from its provider
 * and hands it to StoreModule.providesLoggedInDataStore. That method is static and is called on
 * the class itself, unlike the INSTANCE-based modules.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesLoggedInDataStoreFactory implements Factory<UserStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesLoggedInDataStoreFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserStore get() {
    return providesLoggedInDataStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesLoggedInDataStoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StoreModule_ProvidesLoggedInDataStoreFactory(sharedPreferencesProvider);
  }

  /**
   * A null result from the module is rejected with NullPointerException; the SharedPreferences
   * argument is passed on unchecked.
   */
  public static UserStore providesLoggedInDataStore(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(StoreModule.providesLoggedInDataStore(sharedPreferences));
  }
}
