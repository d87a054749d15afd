/*
 * Creates EmailSender objects for Dagger from two providers, one for the order API client and one
 * for the auth store. get() resolves both and passes them to newInstance in constructor order, so
 * each call returns a new sender.
 */
package com.lorroza.android.commerce.business;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.order.OrderApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailSender_Factory implements Factory<EmailSender> {
  private final Provider<OrderApiClient> orderApiClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  public EmailSender_Factory(Provider<OrderApiClient> orderApiClientProvider,
      Provider<AuthStore> authStoreProvider) {
    this.orderApiClientProvider = orderApiClientProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public EmailSender get() {
    // The order client comes first and the auth store second, matching the EmailSender
    // constructor. Both providers are read on every call.
    return newInstance(orderApiClientProvider.get(), authStoreProvider.get());
  }

  public static EmailSender_Factory create(Provider<OrderApiClient> orderApiClientProvider,
      Provider<AuthStore> authStoreProvider) {
    return new EmailSender_Factory(orderApiClientProvider, authStoreProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, skipping providers entirely.
   */
  public static EmailSender newInstance(OrderApiClient orderApiClient, AuthStore authStore) {
    return new EmailSender(orderApiClient, authStore);
  }
}
