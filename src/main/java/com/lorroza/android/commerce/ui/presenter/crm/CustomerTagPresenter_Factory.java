/*
 * Builds CustomerTagPresenter instances from eight dependency providers, passing them in the same
 * order as the presenter's constructor. create wraps a set of providers in a factory. Each get
 * call asks every provider for a value and builds a new presenter through newInstance. newInstance
 * skips the providers and takes already resolved values, so callers can build a presenter
 * directly.
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import com.lorroza.android.commerce.business.crm.CustomerRepository;
import com.lorroza.android.commerce.business.crm.CustomerTagRepository;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commons.internal.NetworkConnector;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds one provider per constructor parameter of the presenter; the fields are set once and never
 * change.
 */
public final class CustomerTagPresenter_Factory implements Factory<CustomerTagPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<CustomerTagRepository> customerTagRepositoryProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<CommerceEventTracker> commerceEventTrackerProvider;

  /**
   * The bridge goes last, matching the constructor, which hands it to the base presenter.
   */
  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  public CustomerTagPresenter_Factory(
      Provider<Router> routerProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CustomerTagRepository> customerTagRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<CommerceEventTracker> commerceEventTrackerProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider) {
    this.routerProvider = routerProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.customerTagRepositoryProvider = customerTagRepositoryProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.commerceEventTrackerProvider = commerceEventTrackerProvider;
    this.permissionBridgeProvider = permissionBridgeProvider;
  }

  /**
   * Every call reads each provider again, so each call yields a separate presenter; whether the
   * dependencies themselves are shared depends on what the providers return.
   */
  @Override
  public CustomerTagPresenter get() {
    return newInstance(
        routerProvider.get(),
        subscribeOnSchedulerProvider.get(),
        observeOnSchedulerProvider.get(),
        customerRepositoryProvider.get(),
        customerTagRepositoryProvider.get(),
        networkConnectorProvider.get(),
        commerceEventTrackerProvider.get(),
        permissionBridgeProvider.get());
  }

  /**
   * Static entry point; it just stores the providers and resolves nothing until get is called.
   */
  public static CustomerTagPresenter_Factory create(
      Provider<Router> routerProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CustomerTagRepository> customerTagRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<CommerceEventTracker> commerceEventTrackerProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider) {
    return new CustomerTagPresenter_Factory(
        routerProvider,
        subscribeOnSchedulerProvider,
        observeOnSchedulerProvider,
        customerRepositoryProvider,
        customerTagRepositoryProvider,
        networkConnectorProvider,
        commerceEventTrackerProvider,
        permissionBridgeProvider);
  }

  /**
   * Argument order must match the CustomerTagPresenter constructor exactly, since both schedulers
   * have the same type and a swap would still compile.
   */
  public static CustomerTagPresenter newInstance(
      Router router,
      Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler,
      CustomerRepository customerRepository,
      CustomerTagRepository customerTagRepository,
      NetworkConnector networkConnector,
      CommerceEventTracker commerceEventTracker,
      ApplicationPermissionErrorBridge permissionBridge) {
    return new CustomerTagPresenter(
        router,
        subscribeOnScheduler,
        observeOnScheduler,
        customerRepository,
        customerTagRepository,
        networkConnector,
        commerceEventTracker,
        permissionBridge);
  }
}
