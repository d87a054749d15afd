/*
 * Sets the presenter field of OrderPaymentDetailsFragment, taking a value from the provider on
 * each injectMembers call. Unlike the note list and print injectors, it injects no bus.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.ui.contract.order.OrderPaymentDetailsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPaymentDetailsFragment_MembersInjector implements MembersInjector<OrderPaymentDetailsFragment> {
  private final Provider<OrderPaymentDetailsContract.Presenter> presenterProvider;

  public OrderPaymentDetailsFragment_MembersInjector(
      Provider<OrderPaymentDetailsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderPaymentDetailsFragment> create(
      Provider<OrderPaymentDetailsContract.Presenter> presenterProvider) {
    return new OrderPaymentDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderPaymentDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Records the fully qualified name of the field that this method writes.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.order.OrderPaymentDetailsFragment.presenter")
  public static void injectPresenter(OrderPaymentDetailsFragment instance,
      OrderPaymentDetailsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
