/*
 * Produces DomainHelper objects for Dagger. The stored ClientDepot provider is resolved inside
 * get(), and the result is passed through newInstance to the constructor.
 */
package com.lorroza.android.commerce.business;

import com.lorroza.android.squarespaceapi.ClientDepot;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainHelper_Factory implements Factory<DomainHelper> {
  private final Provider<ClientDepot> clientDepotProvider;

  public DomainHelper_Factory(Provider<ClientDepot> clientDepotProvider) {
    this.clientDepotProvider = clientDepotProvider;
  }

  @Override
  public DomainHelper get() {
    // Each call builds a new DomainHelper from whatever the provider returns at that moment.
    return newInstance(clientDepotProvider.get());
  }

  public static DomainHelper_Factory create(Provider<ClientDepot> clientDepotProvider) {
    return new DomainHelper_Factory(clientDepotProvider);
  }

  /**
   * Static path for callers that already hold a ClientDepot.
   */
  public static DomainHelper newInstance(ClientDepot clientDepot) {
    return new DomainHelper(clientDepot);
  }
}
