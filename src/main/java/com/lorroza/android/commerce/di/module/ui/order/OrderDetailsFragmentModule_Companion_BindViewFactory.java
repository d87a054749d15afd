/*
 * Supplies the order-details view contract to Dagger. get() obtains the current Fragment from its
 * provider and passes it to the module companion's bindView. The static bindView wraps that call
 * so a null result throws instead of being injected.
 */
package com.lorroza.android.commerce.di.module.ui.order;

import androidx.fragment.app.Fragment;

import com.lorroza.android.commerce.ui.contract.order.OrderDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailsFragmentModule_Companion_BindViewFactory implements Factory<OrderDetailsContract.View> {
  private final Provider<Fragment> fragmentProvider;

  public OrderDetailsFragmentModule_Companion_BindViewFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OrderDetailsContract.View get() {
    // The Fragment is looked up on every call, so the result follows whatever the provider
    // currently yields.
    return bindView(fragmentProvider.get());
  }

  public static OrderDetailsFragmentModule_Companion_BindViewFactory create(
      Provider<Fragment> fragmentProvider) {
    return new OrderDetailsFragmentModule_Companion_BindViewFactory(fragmentProvider);
  }

  public static OrderDetailsContract.View bindView(Fragment fragment) {
    // checkNotNullFromProvides makes a null return from the companion fail at provision time.
    return Preconditions.checkNotNullFromProvides(OrderDetailsFragmentModule.Companion.bindView(fragment));
  }
}
