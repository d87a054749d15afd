/*
 * Creates PaymentSettingsRepository objects from two dependencies, a settings API client and an
 * AuthStore. The constructor sets both providers once. get() resolves each one and passes them, in
 * constructor order, to newInstance. create() is the static entry point that wraps the two
 * providers in a new factory.
 */
package com.lorroza.android.payments.settings;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.payments.api.settings.PaymentSettingsApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSettingsRepository_Factory implements Factory<PaymentSettingsRepository> {
  private final Provider<PaymentSettingsApiClient> paymentSettingsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  public PaymentSettingsRepository_Factory(
      Provider<PaymentSettingsApiClient> paymentSettingsClientProvider,
      Provider<AuthStore> authStoreProvider) {
    this.paymentSettingsClientProvider = paymentSettingsClientProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public PaymentSettingsRepository get() {
    // Argument order must match newInstance and the repository constructor, with the client first
    // and the auth store second.
    return newInstance(paymentSettingsClientProvider.get(), authStoreProvider.get());
  }

  public static PaymentSettingsRepository_Factory create(
      Provider<PaymentSettingsApiClient> paymentSettingsClientProvider,
      Provider<AuthStore> authStoreProvider) {
    return new PaymentSettingsRepository_Factory(paymentSettingsClientProvider, authStoreProvider);
  }

  /**
   * Builds the repository directly from ready values, with no provider lookup.
   */
  public static PaymentSettingsRepository newInstance(PaymentSettingsApiClient paymentSettingsClient,
      AuthStore authStore) {
    return new PaymentSettingsRepository(paymentSettingsClient, authStore);
  }
}
