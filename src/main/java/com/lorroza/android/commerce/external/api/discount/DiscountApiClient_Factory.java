/*
 * Dagger Factory that builds DiscountApiClient from a provider of its client. get() pulls a value
 * from the provider each time and passes it to newInstance, and create only wraps the provider.
 * Nothing is cached here, so each get() constructs a new DiscountApiClient.
 */
package com.lorroza.android.commerce.external.api.discount;

import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountApiClient_Factory implements Factory<DiscountApiClient> {
  private final Provider<SquarespaceClient> clientProvider;

  public DiscountApiClient_Factory(Provider<SquarespaceClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public DiscountApiClient get() {
    return newInstance(clientProvider.get());
  }

  public static DiscountApiClient_Factory create(Provider<SquarespaceClient> clientProvider) {
    return new DiscountApiClient_Factory(clientProvider);
  }

  /** Proxies {@link DiscountApiClient#DiscountApiClient(SquarespaceClient)}. */
  public static DiscountApiClient newInstance(SquarespaceClient client) {
    return new DiscountApiClient(client);
  }
}
