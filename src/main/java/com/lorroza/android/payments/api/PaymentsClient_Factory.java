/*
 * Builds PaymentsClient instances for Dagger from an AuthStore provider and an ApiClient provider.
 * get() fetches one value from each and passes them to newInstance, which only calls the
 * constructor. newInstance can also be called directly when both dependencies are at hand.
 */
package com.lorroza.android.payments.api;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapi.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsClient_Factory implements Factory<PaymentsClient> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ApiClient> clientProvider;

  public PaymentsClient_Factory(Provider<AuthStore> authStoreProvider,
      Provider<ApiClient> clientProvider) {
    this.authStoreProvider = authStoreProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PaymentsClient get() {
    // Argument order matches the constructor: auth store first, then client.
    return newInstance(authStoreProvider.get(), clientProvider.get());
  }

  public static PaymentsClient_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<ApiClient> clientProvider) {
    return new PaymentsClient_Factory(authStoreProvider, clientProvider);
  }

  public static PaymentsClient newInstance(AuthStore authStore, ApiClient client) {
    return new PaymentsClient(authStore, client);
  }
}
