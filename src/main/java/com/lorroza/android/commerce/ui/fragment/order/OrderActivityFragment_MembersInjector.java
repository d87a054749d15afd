/*
 * Fills an OrderActivityFragment's four injected fields from four providers. injectMembers first
 * sets the bus through BusFragment_MembersInjector. It then sets the tracker, presenter and mapper
 * through this class's own static setters. Each provider is asked for one value per injection, and
 * each setter writes directly to a package-visible field of the fragment.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.conversion.OrderActivityMapper;
import com.lorroza.android.commerce.ui.fragment.BusFragment_MembersInjector;
import com.lorroza.android.commerce.ui.presenter.order.OrderActivityPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivityFragment_MembersInjector implements MembersInjector<OrderActivityFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<OrderActivityPresenter> orderActivityPresenterProvider;

  private final Provider<OrderActivityMapper> orderActivityMapperProvider;

  public OrderActivityFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<OrderActivityPresenter> orderActivityPresenterProvider,
      Provider<OrderActivityMapper> orderActivityMapperProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
    this.orderActivityPresenterProvider = orderActivityPresenterProvider;
    this.orderActivityMapperProvider = orderActivityMapperProvider;
  }

  public static MembersInjector<OrderActivityFragment> create(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<OrderActivityPresenter> orderActivityPresenterProvider,
      Provider<OrderActivityMapper> orderActivityMapperProvider) {
    // Only forwards to the constructor; providers must be passed in the same bus, tracker,
    // presenter, mapper order.
    return new OrderActivityFragment_MembersInjector(busProvider, trackerProvider, orderActivityPresenterProvider, orderActivityMapperProvider);
  }

  @Override
  public void injectMembers(OrderActivityFragment instance) {
    // The bus is set by the shared BusFragment setter rather than one here, so it is filled by the
    // same code used for that field elsewhere.
    BusFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectOrderActivityPresenter(instance, orderActivityPresenterProvider.get());
    injectOrderActivityMapper(instance, orderActivityMapperProvider.get());
  }

  /**
   * Lets a caller set the tracker alone, without the other providers; the same holds for the two
   * setters below.
   */
  public static void injectTracker(OrderActivityFragment instance,
      CommerceEventTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectOrderActivityPresenter(OrderActivityFragment instance,
      OrderActivityPresenter orderActivityPresenter) {
    instance.orderActivityPresenter = orderActivityPresenter;
  }

  public static void injectOrderActivityMapper(OrderActivityFragment instance,
      OrderActivityMapper orderActivityMapper) {
    instance.orderActivityMapper = orderActivityMapper;
  }
}
