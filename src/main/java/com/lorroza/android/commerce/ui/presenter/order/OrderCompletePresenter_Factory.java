/*
 * Builds OrderCompletePresenter instances for Dagger's Factory interface by holding one
 * javax.inject Provider for each of the eleven constructor dependencies. get() asks every provider
 * for a value in constructor order and passes them to newInstance, which calls the presenter
 * constructor directly. create wraps a set of providers into a factory without resolving any of
 * them. newInstance serves callers that already hold the dependencies.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.business.order.OrderUpdater;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.ProductEventLogger;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OrderCompletePresenter_Factory implements Factory<OrderCompletePresenter> {
  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  private final Provider<Bus> busProvider;

  /**
   * Has the same Scheduler type as observeOnSchedulerProvider, so only argument position tells the
   * two apart. This one feeds the presenter's IO-qualified subscribeOn parameter.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  /**
   * Feeds the presenter's UI-qualified observeOn parameter. Swapping it with the provider above
   * would still compile but would deliver results on the IO scheduler.
   */
  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<OrderUpdater> orderUpdaterProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider;

  public OrderCompletePresenter_Factory(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Bus> busProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderUpdater> orderUpdaterProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider) {
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.busProvider = busProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.orderUpdaterProvider = orderUpdaterProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.trackerProvider = trackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.refreshOrdersBridgeProvider = refreshOrdersBridgeProvider;
  }

  /**
   * Builds a new presenter on each call, taking one value from every provider in constructor
   * order.
   */
  @Override
  public OrderCompletePresenter get() {
    return newInstance(
        permissionBridgeProvider.get(),
        busProvider.get(),
        subscribeOnSchedulerProvider.get(),
        observeOnSchedulerProvider.get(),
        orderUpdaterProvider.get(),
        orderRepositoryProvider.get(),
        networkConnectorProvider.get(),
        trackerProvider.get(),
        eventTrackerProvider.get(),
        productEventLoggerProvider.get(),
        refreshOrdersBridgeProvider.get());
  }

  /**
   * The caller must pass the IO scheduler provider before the UI scheduler provider. The fields
   * carry no qualifier, so nothing here checks which is which.
   */
  public static OrderCompletePresenter_Factory create(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Bus> busProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderUpdater> orderUpdaterProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider) {
    return new OrderCompletePresenter_Factory(
        permissionBridgeProvider,
        busProvider,
        subscribeOnSchedulerProvider,
        observeOnSchedulerProvider,
        orderUpdaterProvider,
        orderRepositoryProvider,
        networkConnectorProvider,
        trackerProvider,
        eventTrackerProvider,
        productEventLoggerProvider,
        refreshOrdersBridgeProvider);
  }

  /**
   * Parameter order mirrors the presenter constructor: permission bridge first, then bus, then the
   * two schedulers in subscribe-then-observe order. The remaining parameters follow in the same
   * order as the constructor.
   */
  public static OrderCompletePresenter newInstance(
      ApplicationPermissionErrorBridge permissionBridge,
      Bus bus,
      Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler,
      OrderUpdater orderUpdater,
      OrderRepository orderRepository,
      NetworkConnector networkConnector,
      CommerceEventTracker tracker,
      EventTracker eventTracker,
      ProductEventLogger productEventLogger,
      RefreshOrdersBridge refreshOrdersBridge) {
    return new OrderCompletePresenter(
        permissionBridge,
        bus,
        subscribeOnScheduler,
        observeOnScheduler,
        orderUpdater,
        orderRepository,
        networkConnector,
        tracker,
        eventTracker,
        productEventLogger,
        refreshOrdersBridge);
  }
}
