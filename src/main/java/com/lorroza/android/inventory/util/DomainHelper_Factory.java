/*
 * Dagger factory for DomainHelper. create and the constructor only keep the ClientDepot provider
 * and resolve nothing. Each get call pulls a depot from that provider and passes it to
 * newInstance, so every call builds a new DomainHelper.
 */
package com.lorroza.android.inventory.util;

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
    return newInstance(clientDepotProvider.get());
  }

  public static DomainHelper_Factory create(Provider<ClientDepot> clientDepotProvider) {
    return new DomainHelper_Factory(clientDepotProvider);
  }

  public static DomainHelper newInstance(ClientDepot clientDepot) {
    return new DomainHelper(clientDepot);
  }
}
