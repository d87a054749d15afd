/*
 * Dagger factory for ShippingApiClient. Each get() pulls a SquarespaceClient from clientProvider
 * and builds a new ShippingApiClient through newInstance. The @Singleton scope on the class is
 * applied by the surrounding component, not by this factory.
 */
package com.lorroza.android.commerce.external.api.shipping;

import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingApiClient_Factory implements Factory<ShippingApiClient> {
  private final Provider<SquarespaceClient> clientProvider;

  public ShippingApiClient_Factory(Provider<SquarespaceClient> clientProvider) {  
    this.clientProvider = clientProvider;
  }

  @Override
  public ShippingApiClient get() {  
    return newInstance(clientProvider.get());
  }

  public static ShippingApiClient_Factory create(Provider<SquarespaceClient> clientProvider) {  
    return new ShippingApiClient_Factory(clientProvider);
  }

  public static ShippingApiClient newInstance(SquarespaceClient client) {
    return new ShippingApiClient(client);
  }
}
