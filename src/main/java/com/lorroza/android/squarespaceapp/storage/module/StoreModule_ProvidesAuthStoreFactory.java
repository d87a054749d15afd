/*
 * Provides the AuthStore by resolving SharedPreferences and a ClientDepot and passing both to
 * StoreModule.providesAuthStore. The same module instance serves every get() call, and a null
 * result is rejected before the store is handed out.
 */
package com.lorroza.android.squarespaceapp.storage.module;

import android.content.SharedPreferences;

import com.lorroza.android.auth.AuthStore;
import com.lorroza.android.squarespaceapi.ClientDepot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesAuthStoreFactory implements Factory<AuthStore> {
  private final StoreModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ClientDepot> clientDepotProvider;

  public StoreModule_ProvidesAuthStoreFactory(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ClientDepot> clientDepotProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.clientDepotProvider = clientDepotProvider;
  }

  /**
   * SharedPreferences is resolved before ClientDepot. Both are requested again on each call, and
   * no AuthStore is cached here.
   */
  @Override
  public AuthStore get() {
    return providesAuthStore(module, sharedPreferencesProvider.get(), clientDepotProvider.get());
  }

  public static StoreModule_ProvidesAuthStoreFactory create(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ClientDepot> clientDepotProvider) {
    return new StoreModule_ProvidesAuthStoreFactory(module, sharedPreferencesProvider, clientDepotProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, which keeps the AuthStore binding
   * non-null.
   */
  public static AuthStore providesAuthStore(StoreModule instance,
      SharedPreferences sharedPreferences, ClientDepot clientDepot) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthStore(sharedPreferences, clientDepot));
  }
}
