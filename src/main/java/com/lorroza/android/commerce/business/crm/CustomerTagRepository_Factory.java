/*
 * Dagger Factory for CustomerTagRepository, with one provider each for the auth store, tag crudder
 * and API client. get() resolves all three on every call and passes them to newInstance, which
 * calls the constructor; create() only stores the providers, deferring resolution until get().
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.crm.CustomerApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerTagRepository_Factory implements Factory<CustomerTagRepository> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<CustomerTagCrudder> customerTagCrudderProvider;

  private final Provider<CustomerApiClient> customerApiClientProvider;

  public CustomerTagRepository_Factory(Provider<AuthStore> authStoreProvider,
      Provider<CustomerTagCrudder> customerTagCrudderProvider,
      Provider<CustomerApiClient> customerApiClientProvider) {
    this.authStoreProvider = authStoreProvider;
    this.customerTagCrudderProvider = customerTagCrudderProvider;
    this.customerApiClientProvider = customerApiClientProvider;
  }

  @Override
  public CustomerTagRepository get() {
    // This method does no caching, so repeated calls return separate repositories, each with
    // freshly resolved dependencies.
    return newInstance(authStoreProvider.get(), customerTagCrudderProvider.get(), customerApiClientProvider.get());
  }

  public static CustomerTagRepository_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<CustomerTagCrudder> customerTagCrudderProvider,
      Provider<CustomerApiClient> customerApiClientProvider) {
    return new CustomerTagRepository_Factory(authStoreProvider, customerTagCrudderProvider, customerApiClientProvider);
  }

  public static CustomerTagRepository newInstance(AuthStore authStore,
      CustomerTagCrudder customerTagCrudder, CustomerApiClient customerApiClient) {
    return new CustomerTagRepository(authStore, customerTagCrudder, customerApiClient);
  }
}
