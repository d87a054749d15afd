/*
 * Builds CustomersPresenter instances from ten dependency providers, passing them in the same
 * order as the presenter's constructor. create wraps a set of providers in a factory. Each get
 * call resolves every provider again and builds a new presenter through newInstance. newInstance
 * takes already resolved values and calls the constructor directly, so a presenter can also be
 * built without providers.
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import com.lorroza.android.commerce.business.crm.CustomerRepository;
import com.lorroza.android.commerce.business.features.FeatureRepository;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.conversion.CustomerMapper;
import com.lorroza.android.commons.internal.NetworkConnector;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds one provider per constructor parameter of CustomersPresenter; the fields are set once and
 * never change.
 */
public final class CustomersPresenter_Factory implements Factory<CustomersPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  /**
   * Note that the order here puts the network connector before the feature repository, as the
   * constructor does, unlike the order of the presenter's own fields.
   */
  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<FeatureRepository> featureRepositoryProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  private final Provider<CommerceEventTracker> commerceEventTrackerProvider;

  /**
   * The bridge comes ninth and the mapper last, matching the constructor's tail.
   */
  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  private final Provider<CustomerMapper> customerMapperProvider;

  public CustomersPresenter_Factory(
      Provider<Router> routerProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<CommerceEventTracker> commerceEventTrackerProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<CustomerMapper> customerMapperProvider) {
    this.routerProvider = routerProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
    this.commerceEventTrackerProvider = commerceEventTrackerProvider;
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.customerMapperProvider = customerMapperProvider;
  }

  /**
   * Each call reads all ten providers again and returns a new presenter; sharing of the
   * dependencies depends only on what the providers return.
   */
  @Override
  public CustomersPresenter get() {
    return newInstance(
        routerProvider.get(),
        subscribeOnSchedulerProvider.get(),
        observeOnSchedulerProvider.get(),
        customerRepositoryProvider.get(),
        networkConnectorProvider.get(),
        featureRepositoryProvider.get(),
        preferenceAccessorProvider.get(),
        commerceEventTrackerProvider.get(),
        permissionBridgeProvider.get(),
        customerMapperProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get is called.
   */
  public static CustomersPresenter_Factory create(
      Provider<Router> routerProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider,
      Provider<CommerceEventTracker> commerceEventTrackerProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<CustomerMapper> customerMapperProvider) {
    return new CustomersPresenter_Factory(
        routerProvider,
        subscribeOnSchedulerProvider,
        observeOnSchedulerProvider,
        customerRepositoryProvider,
        networkConnectorProvider,
        featureRepositoryProvider,
        preferenceAccessorProvider,
        commerceEventTrackerProvider,
        permissionBridgeProvider,
        customerMapperProvider);
  }

  /**
   * Argument order must match the CustomersPresenter constructor exactly, because the two
   * schedulers share a type and a swap would still compile.
   */
  public static CustomersPresenter newInstance(
      Router router,
      Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler,
      CustomerRepository customerRepository,
      NetworkConnector networkConnector,
      FeatureRepository featureRepository,
      PreferenceAccessor preferenceAccessor,
      CommerceEventTracker commerceEventTracker,
      ApplicationPermissionErrorBridge permissionBridge,
      CustomerMapper customerMapper) {
    return new CustomersPresenter(
        router,
        subscribeOnScheduler,
        observeOnScheduler,
        customerRepository,
        networkConnector,
        featureRepository,
        preferenceAccessor,
        commerceEventTracker,
        permissionBridge,
        customerMapper);
  }
}
