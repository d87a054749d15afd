/*
 * Supplies AuthStore objects to Dagger, built from a PreferenceAccessor provider and a ClientDepot
 * provider.
 */
package com.lorroza.android.auth;

import com.lorroza.android.squarespaceapi.ClientDepot;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthStore_Factory implements Factory<AuthStore> {
  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<ClientDepot> clientDepotProvider;

  public AuthStore_Factory(Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<ClientDepot> clientDepotProvider) {
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.clientDepotProvider = clientDepotProvider;
  }

  @Override
  public AuthStore get() {
    // Pulls both dependencies from their providers on every call, in constructor order, and builds
    // a new AuthStore each time.
    return newInstance(preferenceAccessorProvider.get(), clientDepotProvider.get());
  }

  /**
   * Static entry point that only stores the two providers; nothing is resolved until get().
   */
  public static AuthStore_Factory create(Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<ClientDepot> clientDepotProvider) {
    return new AuthStore_Factory(preferenceAccessorProvider, clientDepotProvider);
  }

  /**
   * Builds an AuthStore straight from ready instances, without touching any provider.
   */
  public static AuthStore newInstance(PreferenceAccessor preferenceAccessor,
      ClientDepot clientDepot) {
    return new AuthStore(preferenceAccessor, clientDepot);
  }
}
