/*
 * Fills an OrderNoteListFragment's injected fields from three providers: the bus inherited from
 * BusFragment, then the tracker, then the presenter. Each injectMembers call asks every provider
 * for a value, so whether instances are shared depends on the providers passed in. The static
 * inject methods set a single field without needing an instance of this class.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.fragment.BusFragment_MembersInjector;
import com.lorroza.android.commerce.ui.presenter.order.OrderNoteListPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderNoteListFragment_MembersInjector implements MembersInjector<OrderNoteListFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<CommerceEventTracker> trackerProvider;

  private final Provider<OrderNoteListPresenter> orderNoteListPresenterProvider;

  public OrderNoteListFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<OrderNoteListPresenter> orderNoteListPresenterProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
    this.orderNoteListPresenterProvider = orderNoteListPresenterProvider;
  }

  /**
   * Builds a new injector on each call; nothing is cached.
   */
  public static MembersInjector<OrderNoteListFragment> create(Provider<Bus> busProvider,
      Provider<CommerceEventTracker> trackerProvider,
      Provider<OrderNoteListPresenter> orderNoteListPresenterProvider) {
    return new OrderNoteListFragment_MembersInjector(busProvider, trackerProvider, orderNoteListPresenterProvider);
  }

  @Override
  public void injectMembers(OrderNoteListFragment instance) {
    // The bus field belongs to BusFragment, so it is set through that class's injector before this
    // class's own fields.
    BusFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectOrderNoteListPresenter(instance, orderNoteListPresenterProvider.get());
  }

  public static void injectTracker(OrderNoteListFragment instance, CommerceEventTracker tracker) {
    // Direct assignment, which is why the fragment's injected fields cannot be private.
    instance.tracker = tracker;
  }

  public static void injectOrderNoteListPresenter(OrderNoteListFragment instance,
      OrderNoteListPresenter orderNoteListPresenter) {
    instance.orderNoteListPresenter = orderNoteListPresenter;
  }
}
