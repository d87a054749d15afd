/*
 * Builds a UserStore from a SharedPreferences via StoreModule.providesLoggedInDataStore, fetching
 * the preferences from its provider on each get call. The module method's name and the UserStore
 * return type differ; both are used as they stand.
 */
package com.lorroza.android.authstore.di;

import android.content.SharedPreferences;

import com.lorroza.android.authstore.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesLoggedInDataStoreFactory implements Factory<UserStore> {
  private final StoreModule module;

  /**
   * The plain Provider<SharedPreferences> type does not pin down which preferences binding is
   * used; that follows from the provider passed to create.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesLoggedInDataStoreFactory(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserStore get() {
    // The preferences lookup and the module call repeat on every get; this factory holds nothing
    // between calls apart from the module and the provider.
    return providesLoggedInDataStore(module, sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesLoggedInDataStoreFactory create(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StoreModule_ProvidesLoggedInDataStoreFactory(module, sharedPreferencesProvider);
  }

  public static UserStore providesLoggedInDataStore(StoreModule instance,
      SharedPreferences sharedPreferences) {
    // A null UserStore from the module throws here, before it reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesLoggedInDataStore(sharedPreferences));
  }
}
