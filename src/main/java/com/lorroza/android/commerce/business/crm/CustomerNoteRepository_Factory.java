/*
 * Dagger Factory that builds a CustomerNoteRepository from three providers. get() pulls one value
 * from each provider on every call and passes them to newInstance, so whether the dependencies are
 * shared depends on each provider's own scoping. create() only wraps the providers, and
 * newInstance() is the direct constructor path that needs no providers.
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.crm.CustomerApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerNoteRepository_Factory implements Factory<CustomerNoteRepository> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<CustomerNoteCrudder> customerNoteCrudderProvider;

  private final Provider<CustomerApiClient> customerApiClientProvider;

  public CustomerNoteRepository_Factory(Provider<AuthStore> authStoreProvider,
      Provider<CustomerNoteCrudder> customerNoteCrudderProvider,
      Provider<CustomerApiClient> customerApiClientProvider) {
    this.authStoreProvider = authStoreProvider;
    this.customerNoteCrudderProvider = customerNoteCrudderProvider;
    this.customerApiClientProvider = customerApiClientProvider;
  }

  @Override
  public CustomerNoteRepository get() {
    // This method does no caching, so each call resolves all three providers again and returns a
    // new repository.
    return newInstance(authStoreProvider.get(), customerNoteCrudderProvider.get(), customerApiClientProvider.get());
  }

  public static CustomerNoteRepository_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<CustomerNoteCrudder> customerNoteCrudderProvider,
      Provider<CustomerApiClient> customerApiClientProvider) {
    return new CustomerNoteRepository_Factory(authStoreProvider, customerNoteCrudderProvider, customerApiClientProvider);
  }

  public static CustomerNoteRepository newInstance(AuthStore authStore,
      CustomerNoteCrudder customerNoteCrudder, CustomerApiClient customerApiClient) {
    return new CustomerNoteRepository(authStore, customerNoteCrudder, customerApiClient);
  }
}
