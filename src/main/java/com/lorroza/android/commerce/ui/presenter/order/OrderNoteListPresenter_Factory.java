/*
 * Creates OrderNoteListPresenter instances for Dagger from nine Provider objects, matching the
 * presenter's injected constructor argument for argument. The providers are stored untouched at
 * construction, whether through the constructor or the static create method. They are read only
 * when get is called, which forwards the values to newInstance. newInstance calls the presenter
 * constructor directly, so that single call fixes the argument order used by get.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.business.order.OrderNoteRepository;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.common.note.conversion.NoteMapper;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.ui.RefreshOrdersBridge;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commons.internal.NetworkConnector;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OrderNoteListPresenter_Factory implements Factory<OrderNoteListPresenter> {
  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  /**
   * Fills the presenter's IO-qualified subscribe-on slot. It shares the Scheduler type with the
   * next provider, so only its position tells the two apart.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  /**
   * Fills the UI-qualified observe-on slot, the fourth argument of newInstance.
   */
  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OrderNoteRepository> orderNoteRepositoryProvider;

  private final Provider<NetworkConnector> networkConnectorProvider;

  private final Provider<NoteMapper> noteMapperProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public OrderNoteListPresenter_Factory(Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderNoteRepository> orderNoteRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<NoteMapper> noteMapperProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider) {
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderNoteRepositoryProvider = orderNoteRepositoryProvider;
    this.networkConnectorProvider = networkConnectorProvider;
    this.noteMapperProvider = noteMapperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.refreshOrdersBridgeProvider = refreshOrdersBridgeProvider;
  }

  /**
   * Each call reads all nine providers and builds a separate presenter object. Whether the
   * dependencies themselves are shared or new depends on each provider's scope.
   */
  @Override
  public OrderNoteListPresenter get() {
    return newInstance(permissionBridgeProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), orderRepositoryProvider.get(), orderNoteRepositoryProvider.get(), networkConnectorProvider.get(), noteMapperProvider.get(), eventTrackerProvider.get(), refreshOrdersBridgeProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static OrderNoteListPresenter_Factory create(Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderNoteRepository> orderNoteRepositoryProvider,
      Provider<NetworkConnector> networkConnectorProvider,
      Provider<NoteMapper> noteMapperProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<RefreshOrdersBridge> refreshOrdersBridgeProvider) {
    return new OrderNoteListPresenter_Factory(permissionBridgeProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, orderRepositoryProvider, orderNoteRepositoryProvider, networkConnectorProvider, noteMapperProvider, eventTrackerProvider, refreshOrdersBridgeProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller that already holds the nine dependencies can
   * build the presenter in the same order that get uses.
   */
  public static OrderNoteListPresenter newInstance(
      ApplicationPermissionErrorBridge permissionBridge, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, OrderRepository orderRepository,
      OrderNoteRepository orderNoteRepository, NetworkConnector networkConnector,
      NoteMapper noteMapper, EventTracker eventTracker, RefreshOrdersBridge refreshOrdersBridge) {
    return new OrderNoteListPresenter(permissionBridge, subscribeOnScheduler, observeOnScheduler, orderRepository, orderNoteRepository, networkConnector, noteMapper, eventTracker, refreshOrdersBridge);
  }
}
