/*
 * Builds AuthStore objects for Dagger's Factory interface: get pulls one PreferenceAccessor and
 * one ClientDepot from the held providers and hands them to newInstance, which calls the AuthStore
 * constructor, so every get call returns a new AuthStore.
 */
package com.lorroza.android.authstore;

import com.lorroza.android.squarespaceapi.ClientDepot;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthStore_Factory implements Factory<AuthStore> {
  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<ClientDepot> clientDepotProvider;

  public AuthStore_Factory(
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<ClientDepot> clientDepotProvider) {
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.clientDepotProvider = clientDepotProvider;
  }

  @Override
  public AuthStore get() {
    // The providers are only queried here, not in the constructor, so the factory can exist before
    // its dependencies are ready; the PreferenceAccessor is fetched before the ClientDepot because
    // Java evaluates arguments left to right.
    return newInstance(preferenceAccessorProvider.get(), clientDepotProvider.get());
  }

  public static AuthStore_Factory create(
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<ClientDepot> clientDepotProvider) {
    return new AuthStore_Factory(preferenceAccessorProvider, clientDepotProvider);
  }

  public static AuthStore newInstance(PreferenceAccessor preferenceAccessor,
      ClientDepot clientDepot) {
    return new AuthStore(preferenceAccessor, clientDepot);
  }
}
