/*
 * Fills the print activity's fragment manager field with a value drawn from a Dagger provider.
 * injectMembers pulls a value on each call and hands it to the static setter, which can also be
 * called directly with a manager from elsewhere.
 */
package com.lorroza.android.commerce.ui.activity.order;

import dagger.internal.InjectedFieldSignature;
import androidx.fragment.app.FragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OrderPrintActivity_MembersInjector implements MembersInjector<OrderPrintActivity> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public OrderPrintActivity_MembersInjector(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<OrderPrintActivity> create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new OrderPrintActivity_MembersInjector(fragmentManagerProvider);
  }

  @Override
  public void injectMembers(OrderPrintActivity instance) {
    // get() runs on every injection, so whether one manager is shared depends on how the
    // provider's binding is scoped.
    injectFragmentManager(instance, fragmentManagerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.activity.order.OrderPrintActivity.fragmentManager")
  public static void injectFragmentManager(OrderPrintActivity instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
