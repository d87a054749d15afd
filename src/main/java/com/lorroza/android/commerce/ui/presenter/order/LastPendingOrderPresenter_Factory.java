/*
 * Dagger factory that builds LastPendingOrderPresenter instances from six providers. Building the
 * factory resolves nothing. Each call to get() pulls a value from every provider and passes them
 * to newInstance, so every call yields a new presenter. create() only wraps the providers, and
 * newInstance() is the one place the presenter's constructor is called. Because the factory shares
 * the presenter's package, it can reach that protected constructor.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commons.internal.NetworkConnector;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LastPendingOrderPresenter_Factory implements Factory<LastPendingOrderPresenter> {
  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  /**
   * This provider and the next have the same type and carry no qualifier here, so only their
   * position tells them apart: the first feeds subscribeOn and the second feeds observeOn.
   * Swapping them would still compile, but the fetch would then be subscribed on the UI scheduler.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  /**
   * Only stores the providers. None of them is called until get().
   */
  public LastPendingOrderPresenter_Factory(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<Router> routerProvider,
      Provider<NetworkConnector> networkConnectorProvider) {
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.routerProvider = routerProvider;
    this.networkConnectorProvider = networkConnectorProvider;
  }

  /**
   * Asks each provider once per call, in the constructor's parameter order. If any provider
   * throws, no presenter is built.
   */
  @Override
  public LastPendingOrderPresenter get() {
    return newInstance(
        permissionBridgeProvider.get(),
        subscribeOnSchedulerProvider.get(),
        observeOnSchedulerProvider.get(),
        orderRepositoryProvider.get(),
        routerProvider.get(),
        networkConnectorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Its argument order must stay aligned with
   * newInstance and with the presenter's constructor.
   */
  public static LastPendingOrderPresenter_Factory create(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<Router> routerProvider,
      Provider<NetworkConnector> networkConnectorProvider) {
    return new LastPendingOrderPresenter_Factory(
        permissionBridgeProvider,
        subscribeOnSchedulerProvider,
        observeOnSchedulerProvider,
        orderRepositoryProvider,
        routerProvider,
        networkConnectorProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, with no providers involved. It
   * forwards the arguments unchanged and in the same order.
   */
  public static LastPendingOrderPresenter newInstance(
      ApplicationPermissionErrorBridge permissionBridge,
      Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler,
      OrderRepository orderRepository,
      Router router,
      NetworkConnector networkConnector) {
    return new LastPendingOrderPresenter(
        permissionBridge,
        subscribeOnScheduler,
        observeOnScheduler,
        orderRepository,
        router,
        networkConnector);
  }
}
