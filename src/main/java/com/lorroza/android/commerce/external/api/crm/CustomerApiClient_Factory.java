/*
 * Dagger Factory that builds CustomerApiClient from a provider of its client dependency. get()
 * pulls a value from the provider each time and hands it to newInstance, and create only wraps the
 * provider. This class caches nothing, so each get() constructs a new CustomerApiClient.
 */
package com.lorroza.android.commerce.external.api.crm;

import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerApiClient_Factory implements Factory<CustomerApiClient> {
  private final Provider<SquarespaceClient> squarespaceClientProvider;

  public CustomerApiClient_Factory(Provider<SquarespaceClient> squarespaceClientProvider) {
    this.squarespaceClientProvider = squarespaceClientProvider;
  }

  @Override
  public CustomerApiClient get() {
    return newInstance(squarespaceClientProvider.get());
  }

  public static CustomerApiClient_Factory create(Provider<SquarespaceClient> squarespaceClientProvider) {
    return new CustomerApiClient_Factory(squarespaceClientProvider);
  }

  /** Proxies {@link CustomerApiClient#CustomerApiClient(SquarespaceClient)}. */
  public static CustomerApiClient newInstance(SquarespaceClient squarespaceClient) {
    return new CustomerApiClient(squarespaceClient);
  }
}
