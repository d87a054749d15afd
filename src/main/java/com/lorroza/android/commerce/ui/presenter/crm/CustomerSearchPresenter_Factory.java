/*
 * Builds CustomerSearchPresenter instances from seven injection providers, one for each
 * constructor argument. get() resolves the providers and delegates to newInstance. newInstance can
 * call the presenter's package-private constructor because it sits in the same package. create()
 * wraps providers in a new factory, and newInstance builds a presenter from values that are
 * already resolved.
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import com.lorroza.android.commerce.business.crm.CustomerRepository;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.ui.conversion.CustomerMapper;
import com.lorroza.android.commons.internal.NetworkConnector;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each get() returns a new presenter, because newInstance always constructs one.
 */
public final class CustomerSearchPresenter_Factory implements Factory<CustomerSearchPresenter> {
  private final Provider<Router> routerProvider;

  /**
   * This and the next provider share the Scheduler type and are matched to the IO and UI arguments
   * only by position.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  private final Provider<CustomerMapper> customerMapperProvider;

  /**
   * The parameter order mirrors the presenter constructor, with the router first and the mapper
   * last.
   */
  public CustomerSearchPresenter_Factory(
      Provider<Router> routerProvider, Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<CustomerMapper> customerMapperProvider) {
    this.routerProvider = routerProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.customerMapperProvider = customerMapperProvider;
  }

  @Override
  public CustomerSearchPresenter get() {
    // Resolves each provider once per call, in the constructor's order, so every presenter
    // receives freshly resolved values from the providers.
    return newInstance(routerProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), customerRepositoryProvider.get(), networkConnectorProvider.get(), permissionBridgeProvider.get(), customerMapperProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until get() is called.
   */
  public static CustomerSearchPresenter_Factory create(Provider<Router> routerProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<CustomerMapper> customerMapperProvider) {
    return new CustomerSearchPresenter_Factory(routerProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, customerRepositoryProvider, networkConnectorProvider, permissionBridgeProvider, customerMapperProvider);
  }

  /**
   * Lets callers and get() build a presenter directly from resolved dependencies; it must stay in
   * this package to reach the package-private constructor.
   */
  public static CustomerSearchPresenter newInstance(Router router,
      Scheduler subscribeOnScheduler, Scheduler observeOnScheduler,
      CustomerRepository customerRepository, NetworkConnector networkConnector,
      ApplicationPermissionErrorBridge permissionBridge, CustomerMapper customerMapper) {
    return new CustomerSearchPresenter(router, subscribeOnScheduler, observeOnScheduler, customerRepository, networkConnector, permissionBridge, customerMapper);
  }
}
