/*
 * Fills an OrderPrintFragment's injected fields from two providers, the bus inherited from
 * BusFragment and the print presenter. Each injectMembers call takes a fresh value from each
 * provider.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import com.lorroza.android.commerce.ui.fragment.BusFragment_MembersInjector;
import com.lorroza.android.commerce.ui.presenter.order.OrderPrintPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPrintFragment_MembersInjector implements MembersInjector<OrderPrintFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<OrderPrintPresenter> orderPrintPresenterProvider;

  public OrderPrintFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<OrderPrintPresenter> orderPrintPresenterProvider) {
    this.busProvider = busProvider;
    this.orderPrintPresenterProvider = orderPrintPresenterProvider;
  }

  public static MembersInjector<OrderPrintFragment> create(Provider<Bus> busProvider,
      Provider<OrderPrintPresenter> orderPrintPresenterProvider) {
    return new OrderPrintFragment_MembersInjector(busProvider, orderPrintPresenterProvider);
  }

  @Override
  public void injectMembers(OrderPrintFragment instance) {
    // The bus belongs to BusFragment, so its injector sets it first.
    BusFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectOrderPrintPresenter(instance, orderPrintPresenterProvider.get());
  }

  public static void injectOrderPrintPresenter(OrderPrintFragment instance,
      OrderPrintPresenter orderPrintPresenter) {
    instance.orderPrintPresenter = orderPrintPresenter;
  }
}
