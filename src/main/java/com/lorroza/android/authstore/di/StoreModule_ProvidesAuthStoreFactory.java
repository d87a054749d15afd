/*
 * Creates an AuthStore through StoreModule.providesAuthStore from a SharedPreferences and a
 * ClientDepot taken from providers on each get call. It differs from AuthStore_Factory, which
 * builds AuthStore straight from a PreferenceAccessor, so two routes to an AuthStore appear in
 * this code.
 */
package com.lorroza.android.authstore.di;

import android.content.SharedPreferences;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapi.ClientDepot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesAuthStoreFactory implements Factory<AuthStore> {
  private final StoreModule module;

  /**
   * The Provider<SharedPreferences> type does not say which of the four SharedPreferences bindings
   * supplied above is wired in; that choice is made by whoever calls create.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ClientDepot> clientDepotProvider;

  public StoreModule_ProvidesAuthStoreFactory(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ClientDepot> clientDepotProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.clientDepotProvider = clientDepotProvider;
  }

  @Override
  public AuthStore get() {
    // The SharedPreferences is fetched before the ClientDepot because Java evaluates arguments
    // left to right; if the first provider throws, the second is never asked.
    return providesAuthStore(module, sharedPreferencesProvider.get(), clientDepotProvider.get());
  }

  public static StoreModule_ProvidesAuthStoreFactory create(StoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ClientDepot> clientDepotProvider) {
    return new StoreModule_ProvidesAuthStoreFactory(module, sharedPreferencesProvider, clientDepotProvider);
  }

  public static AuthStore providesAuthStore(StoreModule instance,
      SharedPreferences sharedPreferences, ClientDepot clientDepot) {
    // A null AuthStore from the module throws here, so everything that injects AuthStore, such as
    // the session store factory, gets a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthStore(sharedPreferences, clientDepot));
  }
}
