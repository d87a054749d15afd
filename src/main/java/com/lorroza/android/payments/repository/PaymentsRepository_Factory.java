/*
 * Builds PaymentsRepository instances for Dagger. get() pulls a PaymentsClient from the held
 * provider and passes it to newInstance, which calls the repository constructor. create() wraps a
 * provider in a new factory.
 */
package com.lorroza.android.payments.repository;

import com.lorroza.android.payments.api.PaymentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsRepository_Factory implements Factory<PaymentsRepository> {
  private final Provider<PaymentsClient> clientProvider;

  public PaymentsRepository_Factory(Provider<PaymentsClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PaymentsRepository get() {
    // Each call resolves the client again and returns a new repository. Whether repositories share
    // one client depends on how the client provider is scoped.
    return newInstance(clientProvider.get());
  }

  public static PaymentsRepository_Factory create(Provider<PaymentsClient> clientProvider) {
    return new PaymentsRepository_Factory(clientProvider);
  }

  public static PaymentsRepository newInstance(PaymentsClient client) {
    return new PaymentsRepository(client);
  }
}
