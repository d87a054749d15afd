/*
 * Sets the single presenter field of an OrderDetailsFragment from one provider. The field is typed
 * by the OrderDetailsContract.Presenter interface rather than a concrete class. injectMembers
 * calls the provider once per injection and passes the value to the static setter, which can also
 * be used directly.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.ui.contract.order.OrderDetailsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  private final Provider<OrderDetailsContract.Presenter> presenterProvider;

  public OrderDetailsFragment_MembersInjector(
      Provider<OrderDetailsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailsFragment> create(
      Provider<OrderDetailsContract.Presenter> presenterProvider) {
    return new OrderDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.order.OrderDetailsFragment.presenter")
  public static void injectPresenter(OrderDetailsFragment instance,
      OrderDetailsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
