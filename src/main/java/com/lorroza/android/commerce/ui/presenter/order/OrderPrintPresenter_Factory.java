/*
 * Builds OrderPrintPresenter objects for Dagger. The constructor stores one Provider per
 * dependency. Each get() call then pulls a value from every provider and passes the values to
 * newInstance, which calls the presenter constructor. create() is the static way to wrap the six
 * providers in a factory, and newInstance lets a caller that already holds the dependencies build
 * a presenter directly. The two Scheduler providers share a type and differ only by position, so
 * argument order must stay aligned across the constructor, create and newInstance.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.business.Printer;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.tracking.EventTracker;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * The factory holds providers rather than values, so no dependency is resolved until get() runs.
 */
public final class OrderPrintPresenter_Factory implements Factory<OrderPrintPresenter> {
  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  /**
   * This provider has the same type as observeOnSchedulerProvider, so swapping the two in any
   * argument list would still compile; only position keeps them apart.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<Printer> printerProvider;

  public OrderPrintPresenter_Factory(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Printer> printerProvider) {
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.printerProvider = printerProvider;
  }

  @Override
  public OrderPrintPresenter get() {
    // Every provider is queried on each call. Whether two presenters share a dependency therefore
    // depends on how each provider is scoped, not on this factory.
    return newInstance(
        permissionBridgeProvider.get(),
        subscribeOnSchedulerProvider.get(),
        observeOnSchedulerProvider.get(),
        orderRepositoryProvider.get(),
        eventTrackerProvider.get(),
        printerProvider.get()
    );
  }

  public static OrderPrintPresenter_Factory create(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Printer> printerProvider) {
    return new OrderPrintPresenter_Factory(
        permissionBridgeProvider,
        subscribeOnSchedulerProvider,
        observeOnSchedulerProvider,
        orderRepositoryProvider,
        eventTrackerProvider,
        printerProvider
    );
  }

  /**
   * Builds the presenter with no provider lookup, and the arguments map one-to-one onto the
   * presenter constructor in the same order.
   */
  public static OrderPrintPresenter newInstance(ApplicationPermissionErrorBridge permissionBridge,
      Scheduler subscribeOnScheduler, Scheduler observeOnScheduler,
      OrderRepository orderRepository, EventTracker eventTracker, Printer printer) {
    return new OrderPrintPresenter(
        permissionBridge,
        subscribeOnScheduler,
        observeOnScheduler,
        orderRepository,
        eventTracker,
        printer
    );
  }
}
