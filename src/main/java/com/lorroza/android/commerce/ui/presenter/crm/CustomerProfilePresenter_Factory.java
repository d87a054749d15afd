/*
 * Builds CustomerProfilePresenter instances for Dagger through its Factory interface, holding one
 * Provider per constructor argument. get() asks every provider for a value and passes the values
 * to newInstance, which calls the constructor, so each get() yields a new presenter. create is the
 * static way to build the factory itself. All arguments are passed by position in the
 * constructor's order.
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import com.lorroza.android.commerce.business.crm.CustomerRepository;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.ui.conversion.CustomerMapper;
import com.lorroza.android.commons.internal.NetworkConnector;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CustomerProfilePresenter_Factory implements Factory<CustomerProfilePresenter> {
  private final Provider<Router> routerProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only their position tells them
   * apart: subscribe-on first, observe-on second. Swapping them would run repository work and view
   * updates each on the other's scheduler.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CustomerMapper> customerMapperProvider;

  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get().
   */
  public CustomerProfilePresenter_Factory(
      Provider<Router> routerProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CustomerMapper> customerMapperProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider) {
    this.routerProvider = routerProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.customerMapperProvider = customerMapperProvider;
    this.permissionBridgeProvider = permissionBridgeProvider;
  }

  /**
   * Providers are queried on every call, in constructor order, so any scoping is decided by the
   * providers passed in, not here.
   */
  @Override
  public CustomerProfilePresenter get() {
    return newInstance(routerProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), customerRepositoryProvider.get(), networkConnectorProvider.get(), orderRepositoryProvider.get(), customerMapperProvider.get(), permissionBridgeProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers; no factory is cached.
   */
  public static CustomerProfilePresenter_Factory create(Provider<Router> routerProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CustomerMapper> customerMapperProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider) {
    return new CustomerProfilePresenter_Factory(routerProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, customerRepositoryProvider, networkConnectorProvider, orderRepositoryProvider, customerMapperProvider, permissionBridgeProvider);
  }

  /**
   * Builds a presenter directly from ready values without the providers; the parameter order must
   * match the CustomerProfilePresenter constructor exactly.
   */
  public static CustomerProfilePresenter newInstance(Router router,
      Scheduler subscribeOnScheduler, Scheduler observeOnScheduler,
      CustomerRepository customerRepository, NetworkConnector networkConnector,
      OrderRepository orderRepository, CustomerMapper customerMapper,
      ApplicationPermissionErrorBridge permissionBridge) {
    return new CustomerProfilePresenter(router, subscribeOnScheduler, observeOnScheduler, customerRepository, networkConnector, orderRepository, customerMapper, permissionBridge);
  }
}
