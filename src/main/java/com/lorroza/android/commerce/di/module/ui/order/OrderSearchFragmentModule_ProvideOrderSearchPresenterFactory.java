/*
 * Builds the order search presenter for Dagger from seven dependencies: a permission error bridge,
 * two schedulers, the order repository, the search puller, an event tracker and an Otto Bus. get()
 * takes one value from each provider and passes them, in a fixed order, to the singleton
 * OrderSearchFragmentModule.INSTANCE. No presenter is cached, so each call returns what the module
 * builds from freshly fetched values.
 */
package com.lorroza.android.commerce.di.module.ui.order;

import com.lorroza.android.commerce.business.OrderSearchPuller;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.presenter.order.OrderSearchPresenter;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OrderSearchFragmentModule_ProvideOrderSearchPresenterFactory implements Factory<OrderSearchPresenter> {
  private final Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider;

  /**
   * The two Scheduler providers share a type and differ only by position, so swapping them in the
   * constructor or in create() still compiles but passes each scheduler into the other's
   * parameter.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OrderSearchPuller> orderSearchPullerProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<Bus> busProvider;

  public OrderSearchFragmentModule_ProvideOrderSearchPresenterFactory(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderSearchPuller> orderSearchPullerProvider,
      Provider<CommerceEventTracker> trackerProvider, Provider<Bus> busProvider) {
    this.permissionBridgeProvider = permissionBridgeProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderSearchPullerProvider = orderSearchPullerProvider;
    this.trackerProvider = trackerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public OrderSearchPresenter get() {
    // Argument order must match provideOrderSearchPresenter's parameter list exactly, above all
    // for the two Scheduler arguments, which the compiler cannot tell apart.
    return provideOrderSearchPresenter(permissionBridgeProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get(), orderRepositoryProvider.get(), orderSearchPullerProvider.get(), trackerProvider.get(), busProvider.get());
  }

  public static OrderSearchFragmentModule_ProvideOrderSearchPresenterFactory create(
      Provider<ApplicationPermissionErrorBridge> permissionBridgeProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderSearchPuller> orderSearchPullerProvider,
      Provider<CommerceEventTracker> trackerProvider, Provider<Bus> busProvider) {
    return new OrderSearchFragmentModule_ProvideOrderSearchPresenterFactory(permissionBridgeProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider, orderRepositoryProvider, orderSearchPullerProvider, trackerProvider, busProvider);
  }

  public static OrderSearchPresenter provideOrderSearchPresenter(
      ApplicationPermissionErrorBridge permissionBridge, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, OrderRepository orderRepository,
      OrderSearchPuller orderSearchPuller, CommerceEventTracker tracker, Bus bus) {
    // The module method is reached through the static INSTANCE, not through a module held by the
    // factory. A null presenter throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(OrderSearchFragmentModule.INSTANCE.provideOrderSearchPresenter(permissionBridge, subscribeOnScheduler, observeOnScheduler, orderRepository, orderSearchPuller, tracker, bus));
  }
}
