/*
 * Builds PaymentSettingsApiClient instances for Dagger from a SquarespaceClient provider. Each
 * get() fetches a client and hands it to newInstance, which calls the constructor. Nothing is kept
 * between calls, so every get() returns a new object.
 */
package com.lorroza.android.payments.api.settings;

import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSettingsApiClient_Factory implements Factory<PaymentSettingsApiClient> {
  private final Provider<SquarespaceClient> clientProvider;

  public PaymentSettingsApiClient_Factory(Provider<SquarespaceClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PaymentSettingsApiClient get() {
    return newInstance(clientProvider.get());
  }

  public static PaymentSettingsApiClient_Factory create(
      Provider<SquarespaceClient> clientProvider) {
    return new PaymentSettingsApiClient_Factory(clientProvider);
  }

  public static PaymentSettingsApiClient newInstance(SquarespaceClient client) {
    return new PaymentSettingsApiClient(client);
  }
}
