/*
 * Injects two dependencies into an OrderDetailFragment: a Router and a Gson, each from its own
 * Provider. injectMembers sets the router first through BaseFragment_MembersInjector's static
 * injectRouter. It then writes gson directly through injectGson. Each call pulls a fresh value
 * from both Providers, so the Providers' scoping decides whether fragments share them.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui;

import dagger.internal.InjectedFieldSignature;
import com.google.gson.Gson;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.core.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<Gson> gsonProvider;

  public OrderDetailFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<Gson> gsonProvider) {
    this.routerProvider = routerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(Provider<Router> routerProvider,
      Provider<Gson> gsonProvider) {
    return new OrderDetailFragment_MembersInjector(routerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    // Router injection is handed to the base fragment injector rather than writing a field in this
    // class.
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * The annotation records the field written. Being static, this setter lets callers assign a Gson
   * to an existing fragment without a Provider.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderDetailFragment.gson")
  public static void injectGson(OrderDetailFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
