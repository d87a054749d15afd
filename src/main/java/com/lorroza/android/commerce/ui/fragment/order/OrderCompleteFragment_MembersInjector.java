/*
 * Fills the injected fields of OrderCompleteFragment from four Providers: the bus, both event
 * trackers and the presenter. Each injectMembers call takes one value from every provider and
 * writes it straight into the fragment. The bus is set first through BusFragment_MembersInjector,
 * then the fragment's own fields through the static inject methods.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.ui.fragment.BusFragment_MembersInjector;
import com.lorroza.android.commerce.ui.presenter.order.OrderCompletePresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCompleteFragment_MembersInjector implements MembersInjector<OrderCompleteFragment> {
  /**
   * The bus is a superclass field, so it is set through that class's injector and not by a setter
   * here.
   */
  private final Provider<Bus> busProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<OrderCompletePresenter> orderCompletePresenterProvider;

  public OrderCompleteFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<OrderCompletePresenter> orderCompletePresenterProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.orderCompletePresenterProvider = orderCompletePresenterProvider;
  }

  /**
   * Same as the constructor; arguments must be given in this order.
   */
  public static MembersInjector<OrderCompleteFragment> create(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<OrderCompletePresenter> orderCompletePresenterProvider) {
    return new OrderCompleteFragment_MembersInjector(busProvider, trackerProvider, eventTrackerProvider, orderCompletePresenterProvider);
  }

  @Override
  public void injectMembers(OrderCompleteFragment instance) {
    // The superclass field is set first, then this class's fields; whether each get returns a new
    // instance depends on the provider.
    BusFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectOrderCompletePresenter(instance, orderCompletePresenterProvider.get());
  }

  /**
   * Static setters let other code inject one field alone; they need the fields to be non-private.
   */
  public static void injectTracker(OrderCompleteFragment instance,
      CommerceEventTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectEventTracker(OrderCompleteFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectOrderCompletePresenter(OrderCompleteFragment instance,
      OrderCompletePresenter orderCompletePresenter) {
    instance.orderCompletePresenter = orderCompletePresenter;
  }
}
