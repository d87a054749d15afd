/*
 * Hands Dagger the order payment details contract view by passing the fragment from its provider
 * to the module companion's bindView. Nothing is cached here, so each get() asks the provider
 * again and returns whatever the companion builds.
 */
package com.lorroza.android.commerce.di.module.ui.order;

import androidx.fragment.app.Fragment;

import com.lorroza.android.commerce.ui.contract.order.OrderPaymentDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderPaymentDetailsFragmentModule_Companion_BindViewFactory implements Factory<OrderPaymentDetailsContract.View> {
  private final Provider<Fragment> fragmentProvider;

  public OrderPaymentDetailsFragmentModule_Companion_BindViewFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OrderPaymentDetailsContract.View get() {
    // The fragment is fetched on every call instead of being stored, so the result follows the
    // provider's current fragment.
    return bindView(fragmentProvider.get());
  }

  public static OrderPaymentDetailsFragmentModule_Companion_BindViewFactory create(
      Provider<Fragment> fragmentProvider) {
    return new OrderPaymentDetailsFragmentModule_Companion_BindViewFactory(fragmentProvider);
  }

  public static OrderPaymentDetailsContract.View bindView(Fragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the companion returns null, so
    // null is never injected as the view.
    return Preconditions.checkNotNullFromProvides(OrderPaymentDetailsFragmentModule.Companion.bindView(fragment));
  }
}
