/*
 * Dagger factory that builds an OrderApiClient. Each get() call asks clientProvider for a
 * SquarespaceClient and passes it to newInstance, which creates a new OrderApiClient. create() is
 * the static entry point that wraps the provider in a factory.
 */
package com.lorroza.android.commerce.external.api.order;

import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderApiClient_Factory implements Factory<OrderApiClient> {
  private final Provider<SquarespaceClient> clientProvider;

  public OrderApiClient_Factory(Provider<SquarespaceClient> clientProvider) {  
    this.clientProvider = clientProvider;
  }

  @Override
  public OrderApiClient get() {  
    return newInstance(clientProvider.get());
  }

  public static OrderApiClient_Factory create(Provider<SquarespaceClient> clientProvider) {  
    return new OrderApiClient_Factory(clientProvider);
  }

  public static OrderApiClient newInstance(SquarespaceClient client) {
    return new OrderApiClient(client);
  }
}
