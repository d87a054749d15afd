/*
 * Supplies the order id String for payment details injection by handing the provided fragment to
 * the module companion's provideOrderId. No value is kept, so each get() reads the id from the
 * fragment again.
 */
package com.lorroza.android.commerce.di.module.ui.order;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderPaymentDetailsFragmentModule_Companion_ProvideOrderIdFactory implements Factory<String> {
  private final Provider<Fragment> fragmentProvider;

  public OrderPaymentDetailsFragmentModule_Companion_ProvideOrderIdFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideOrderId(fragmentProvider.get());
  }

  public static OrderPaymentDetailsFragmentModule_Companion_ProvideOrderIdFactory create(
      Provider<Fragment> fragmentProvider) {
    return new OrderPaymentDetailsFragmentModule_Companion_ProvideOrderIdFactory(fragmentProvider);
  }

  public static String provideOrderId(Fragment fragment) {
    // A null id from the companion fails here with a NullPointerException instead of reaching the
    // class being injected.
    return Preconditions.checkNotNullFromProvides(OrderPaymentDetailsFragmentModule.Companion.provideOrderId(fragment));
  }
}
