/*
 * Fills an OrderSearchFragment's router and prefs fields from two providers. The router is set
 * through BaseFragment_MembersInjector.injectRouter, so it lands in whatever field that shared
 * setter targets. prefs has its own setter in this class. Each provider is asked for one value per
 * injectMembers call, router first.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.ui.fragment.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSearchFragment_MembersInjector implements MembersInjector<OrderSearchFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<PreferenceAccessor> prefsProvider;

  public OrderSearchFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<PreferenceAccessor> prefsProvider) {
    this.routerProvider = routerProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<OrderSearchFragment> create(Provider<Router> routerProvider,
      Provider<PreferenceAccessor> prefsProvider) {
    return new OrderSearchFragment_MembersInjector(routerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(OrderSearchFragment instance) {
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this setter writes.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.order.OrderSearchFragment.prefs")
  public static void injectPrefs(OrderSearchFragment instance, PreferenceAccessor prefs) {
    instance.prefs = prefs;
  }
}
