/*
 * Dagger factory for GeneralDataStore, which needs only preferences: get() fetches them from the
 * single provider, passes them to StoreModule, and rejects a null result.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesGeneralDataStoreFactory
  implements Factory<GeneralDataStore> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesGeneralDataStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GeneralDataStore get() {
    // One provider lookup per call and no stored result, so each call builds a separate
    // GeneralDataStore.
    return providesGeneralDataStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesGeneralDataStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    // Same as the constructor; the component uses it to wire the factory.
    return new StoreModule_ProvidesGeneralDataStoreFactory(sharedPreferencesProvider);
  }

  public static GeneralDataStore providesGeneralDataStore(SharedPreferences sharedPreferences) {
    // Calls the module method directly; checkNotNullFromProvides throws NullPointerException if it
    // returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesGeneralDataStore(sharedPreferences));
  }
}
