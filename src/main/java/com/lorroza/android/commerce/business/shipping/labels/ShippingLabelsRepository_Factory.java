/*
 * Supplies ShippingLabelsRepository objects to dependency injection through dagger's Factory
 * interface, using providers for the auth store and the shipping labels API client.
 */
package com.lorroza.android.commerce.business.shipping.labels;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.shipping.labels.ShippingLabelsApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingLabelsRepository_Factory implements Factory<ShippingLabelsRepository> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ShippingLabelsApiClient> shippingLabelsApiClientProvider;

  public ShippingLabelsRepository_Factory(
      Provider<AuthStore> authStoreProvider,
      Provider<ShippingLabelsApiClient> shippingLabelsApiClientProvider) {
    this.authStoreProvider = authStoreProvider;
    this.shippingLabelsApiClientProvider = shippingLabelsApiClientProvider;
  }

  @Override
  public ShippingLabelsRepository get() {
    // Each call resolves both providers and builds a new repository. The arguments follow the
    // constructor's order: auth store first, then API client.
    return newInstance(authStoreProvider.get(), shippingLabelsApiClientProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is resolved until get is called.
   */
  public static ShippingLabelsRepository_Factory create(
      Provider<AuthStore> authStoreProvider,
      Provider<ShippingLabelsApiClient> shippingLabelsApiClientProvider) {
    return new ShippingLabelsRepository_Factory(authStoreProvider, shippingLabelsApiClientProvider);
  }

  /**
   * Lets callers build the repository from objects they already have, without going through
   * providers.
   */
  public static ShippingLabelsRepository newInstance(
      AuthStore authStore, ShippingLabelsApiClient shippingLabelsApiClient) {
    return new ShippingLabelsRepository(authStore, shippingLabelsApiClient);
  }
}
