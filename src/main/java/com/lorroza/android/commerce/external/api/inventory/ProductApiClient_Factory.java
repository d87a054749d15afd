/*
 * Dagger factory for ProductApiClient. Each get call pulls a SquarespaceClient from the wrapped
 * provider and builds a new ProductApiClient through newInstance, with no caching in the factory
 * itself.
 */
package com.lorroza.android.commerce.external.api.inventory;

import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductApiClient_Factory implements Factory<ProductApiClient> {
  private final Provider<SquarespaceClient> clientProvider;

  public ProductApiClient_Factory(Provider<SquarespaceClient> clientProvider) {  
    this.clientProvider = clientProvider;
  }

  @Override
  public ProductApiClient get() {  
    return newInstance(clientProvider.get());
  }

  public static ProductApiClient_Factory create(Provider<SquarespaceClient> clientProvider) {  
    return new ProductApiClient_Factory(clientProvider);
  }

  /** Proxies {@link ProductApiClient#ProductApiClient(SquarespaceClient)}. */
  public static ProductApiClient newInstance(SquarespaceClient client) {
    return new ProductApiClient(client);
  }
}
