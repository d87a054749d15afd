/*
 * Dagger Factory for CustomerRepository, holding one provider per constructor argument: auth
 * store, API client, customer crudder, preference accessor and pagination type calculator. get()
 * resolves all five providers on each call and hands the values to newInstance, which calls the
 * constructor directly. create() only stores the providers, so no dependency is resolved until
 * get() runs.
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.external.api.crm.CustomerApiClient;
import com.lorroza.android.commerce.internal.PreferenceAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerRepository_Factory implements Factory<CustomerRepository> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<CustomerApiClient> clientProvider;

  private final Provider<CustomerCrudder> customerCrudderProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  private final Provider<CustomerPaginationTypeCalculator> customerPaginationTypeCalculatorProvider;

  public CustomerRepository_Factory(Provider<AuthStore> authStoreProvider,
      Provider<CustomerApiClient> clientProvider,
      Provider<CustomerCrudder> customerCrudderProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<CustomerPaginationTypeCalculator> customerPaginationTypeCalculatorProvider) {
    this.authStoreProvider = authStoreProvider;
    this.clientProvider = clientProvider;
    this.customerCrudderProvider = customerCrudderProvider;
    this.prefsProvider = prefsProvider;
    this.customerPaginationTypeCalculatorProvider = customerPaginationTypeCalculatorProvider;
  }

  @Override
  public CustomerRepository get() {
    // Argument order must match the CustomerRepository constructor; because all five types differ,
    // a mismatch fails to compile rather than wiring the wrong dependency. No caching happens
    // here, so every call builds a new repository.
    return newInstance(authStoreProvider.get(), clientProvider.get(), customerCrudderProvider.get(), prefsProvider.get(), customerPaginationTypeCalculatorProvider.get());
  }

  public static CustomerRepository_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<CustomerApiClient> clientProvider,
      Provider<CustomerCrudder> customerCrudderProvider,
      Provider<PreferenceAccessor> prefsProvider,
      Provider<CustomerPaginationTypeCalculator> customerPaginationTypeCalculatorProvider) {
    return new CustomerRepository_Factory(authStoreProvider, clientProvider, customerCrudderProvider, prefsProvider, customerPaginationTypeCalculatorProvider);
  }

  /**
   * Direct construction from ready dependencies, with no provider lookups.
   */
  public static CustomerRepository newInstance(AuthStore authStore,
      CustomerApiClient client, CustomerCrudder customerCrudder, PreferenceAccessor prefs,
      CustomerPaginationTypeCalculator customerPaginationTypeCalculator) {
    return new CustomerRepository(authStore, client, customerCrudder, prefs, customerPaginationTypeCalculator);
  }
}
