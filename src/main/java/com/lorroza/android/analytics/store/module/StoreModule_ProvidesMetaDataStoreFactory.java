/*
 * Supplies a MetaDataStore to Dagger by taking a SharedPreferences from the held provider and
 * handing it to StoreModule.providesMetaDataStore. The get() method is the provider path, while
 * the static method lets a caller pass SharedPreferences directly.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.MetaDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesMetaDataStoreFactory implements Factory<MetaDataStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesMetaDataStoreFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MetaDataStore get() {
    // The provider is asked again on every call and no result is kept here, so each get() reaches
    // the module method anew.
    return providesMetaDataStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesMetaDataStoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StoreModule_ProvidesMetaDataStoreFactory(sharedPreferencesProvider);
  }

  public static MetaDataStore providesMetaDataStore(SharedPreferences sharedPreferences) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.providesMetaDataStore(sharedPreferences));
  }
}
