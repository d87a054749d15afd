/*
 * Fills the injected fields of OrderNoteComposerFragment from a bus Provider and a presenter
 * Provider. Each injectMembers call sets the bus first through BusFragment_MembersInjector, since
 * that field belongs to the superclass. It then assigns the presenter through the static
 * injectOrderNoteComposerPresenter.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import com.lorroza.android.commerce.ui.fragment.BusFragment_MembersInjector;
import com.lorroza.android.commerce.ui.presenter.order.OrderNoteComposerPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderNoteComposerFragment_MembersInjector implements MembersInjector<OrderNoteComposerFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<OrderNoteComposerPresenter> orderNoteComposerPresenterProvider;

  public OrderNoteComposerFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<OrderNoteComposerPresenter> orderNoteComposerPresenterProvider) {
    this.busProvider = busProvider;
    this.orderNoteComposerPresenterProvider = orderNoteComposerPresenterProvider;
  }

  public static MembersInjector<OrderNoteComposerFragment> create(Provider<Bus> busProvider,
      Provider<OrderNoteComposerPresenter> orderNoteComposerPresenterProvider) {
    return new OrderNoteComposerFragment_MembersInjector(busProvider, orderNoteComposerPresenterProvider);
  }

  @Override
  public void injectMembers(OrderNoteComposerFragment instance) {
    // Takes one value from each provider per call.
    BusFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectOrderNoteComposerPresenter(instance, orderNoteComposerPresenterProvider.get());
  }

  /**
   * Writes the package-visible field directly and can be used alone to inject just the presenter.
   */
  public static void injectOrderNoteComposerPresenter(OrderNoteComposerFragment instance,
      OrderNoteComposerPresenter orderNoteComposerPresenter) {
    instance.orderNoteComposerPresenter = orderNoteComposerPresenter;
  }
}
