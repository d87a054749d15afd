/*
 * Creates ProductApiClient objects for Dagger from a SquarespaceClient provider. get resolves the
 * client and calls the constructor through newInstance, and create only wraps the provider.
 */
package com.lorroza.android.inventory.legacy.product.legacy;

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

  /**
   * Builds a client from one already in hand, with no provider.
   */
  public static ProductApiClient newInstance(SquarespaceClient client) {
    return new ProductApiClient(client);
  }
}
