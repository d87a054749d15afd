/*
 * Builds ShippingPuller instances for dependency injection. create stores the two providers, get
 * pulls an AuthStore and a ShippingApiClient from them on each call, and newInstance passes both
 * to the constructor directly.
 */
package com.lorroza.android.commerce.business.shipping;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.shipping.ShippingApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingPuller_Factory implements Factory<ShippingPuller> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ShippingApiClient> shippingApiClientProvider;

  public ShippingPuller_Factory(
      Provider<AuthStore> authStoreProvider,
      Provider<ShippingApiClient> shippingApiClientProvider) {
    this.authStoreProvider = authStoreProvider;
    this.shippingApiClientProvider = shippingApiClientProvider;
  }

  @Override
  public ShippingPuller get() {
    // Both providers are queried on every call, and the providers themselves decide whether they
    // return shared or new objects.
    return newInstance(authStoreProvider.get(), shippingApiClientProvider.get());
  }

  public static ShippingPuller_Factory create(
      Provider<AuthStore> authStoreProvider,
      Provider<ShippingApiClient> shippingApiClientProvider) {
    return new ShippingPuller_Factory(authStoreProvider, shippingApiClientProvider);
  }

  public static ShippingPuller newInstance(
      AuthStore authStore, ShippingApiClient shippingApiClient) {
    return new ShippingPuller(authStore, shippingApiClient);
  }
}
