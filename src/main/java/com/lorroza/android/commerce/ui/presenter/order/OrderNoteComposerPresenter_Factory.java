/*
 * Builds OrderNoteComposerPresenter instances for Dagger from ten injected Provider objects, one
 * per constructor argument. The constructor or the static create method stores the providers, and
 * each get call then asks every provider for a value and passes them in a fixed order to
 * newInstance, which calls the presenter constructor directly. Two arguments share the Scheduler
 * type, so their positions alone decide which scheduler the presenter treats as the subscribe-on
 * one and which as the observe-on one.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.business.order.OrderNoteRepository;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.ProductEventLogger;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OrderNoteComposerPresenter_Factory implements Factory<OrderNoteComposerPresenter> {
  private final Provider<Bus> busProvider;

  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  /**
   * Supplies the scheduler passed third to the presenter. It has the same type as the next
   * provider, so swapping the two would still compile but would hand the presenter the wrong
   * scheduler for each role.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OrderNoteRepository> orderNoteRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<ProductEventLogger> productEventLoggerProvider;

  private final Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider;

  /**
   * Keeps the providers without calling them, so no dependency is created until get runs.
   */
  public OrderNoteComposerPresenter_Factory(Provider<Bus> busProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderNoteRepository> orderNoteRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider) {
    this.busProvider = busProvider;
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderNoteRepositoryProvider = orderNoteRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.productEventLoggerProvider = productEventLoggerProvider;
    this.refreshOrdersBridgeProvider = refreshOrdersBridgeProvider;
  }

  /**
   * Reads each provider once per call, so whether the presenter gets fresh or shared dependencies
   * depends on how each provider is scoped. A provider that throws makes this call fail before any
   * presenter is built, because all arguments are evaluated before newInstance runs.
   */
  @Override
  public OrderNoteComposerPresenter get() {
    return newInstance(busProvider.get(), permissionBridgeProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), orderRepositoryProvider.get(), orderNoteRepositoryProvider.get(), eventTrackerProvider.get(), networkConnectorProvider.get(), productEventLoggerProvider.get(), refreshOrdersBridgeProvider.get());
  }

  /**
   * Returns a new factory holding the given providers, in the same argument order as the
   * constructor.
   */
  public static OrderNoteComposerPresenter_Factory create(Provider<Bus> busProvider,
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderNoteRepository> orderNoteRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<ProductEventLogger> productEventLoggerProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider) {
    return new OrderNoteComposerPresenter_Factory(busProvider, permissionBridgeProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, orderRepositoryProvider, orderNoteRepositoryProvider, eventTrackerProvider, networkConnectorProvider, productEventLoggerProvider, refreshOrdersBridgeProvider);
  }

  /**
   * Builds a presenter from values a caller already holds, with no provider involved, using the
   * same argument order that get supplies.
   */
  public static OrderNoteComposerPresenter newInstance(Bus bus,
      ApplicationPermissionErrorBridge permissionBridge, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, OrderRepository orderRepository,
      OrderNoteRepository orderNoteRepository, EventTracker eventTracker,
      NetworkConnector networkConnector, ProductEventLogger productEventLogger,
      RefreshOrdersBridge refreshOrdersBridge) {
    return new OrderNoteComposerPresenter(bus, permissionBridge, subscribeOnScheduler, observeOnScheduler, orderRepository, orderNoteRepository, eventTracker, networkConnector, productEventLogger, refreshOrdersBridge);
  }
}
