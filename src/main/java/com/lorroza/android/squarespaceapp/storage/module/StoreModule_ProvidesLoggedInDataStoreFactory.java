/*
 * Supplies the UserStore binding through StoreModule.providesLoggedInDataStore, feeding it a
 * resolved SharedPreferences. The method name and the returned type differ, so anyone looking for
 * where UserStore is constructed should check that module method.
 */
package com.lorroza.android.squarespaceapp.storage.module;

import android.content.SharedPreferences;

import com.lorroza.android.squarespaceapp.storage.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesLoggedInDataStoreFactory implements Factory<UserStore> {
  private final StoreModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesLoggedInDataStoreFactory(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each call re-resolves SharedPreferences and asks the module again for a UserStore.
   */
  @Override
  public UserStore get() {
    return providesLoggedInDataStore(module, sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesLoggedInDataStoreFactory create(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StoreModule_ProvidesLoggedInDataStoreFactory(module, sharedPreferencesProvider);
  }

  /**
   * A null UserStore from the module raises NullPointerException here.
   */
  public static UserStore providesLoggedInDataStore(StoreModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoggedInDataStore(sharedPreferences));
  }
}
