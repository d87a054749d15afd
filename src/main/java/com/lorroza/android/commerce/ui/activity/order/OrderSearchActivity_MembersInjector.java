/*
 * Injects the order search activity's bus, router and string resolver from three Dagger providers.
 * injectMembers fetches each dependency and assigns it through a static setter. The bus field
 * lives on the BusActivity base, so its setter is borrowed from that class's injector rather than
 * defined here.
 */
package com.lorroza.android.commerce.ui.activity.order;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.common.ui.BusActivity_MembersInjector;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OrderSearchActivity_MembersInjector implements MembersInjector<OrderSearchActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<Router> routerProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public OrderSearchActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<Router> routerProvider, Provider<StringResolver> stringResolverProvider) {
    this.busProvider = busProvider;
    this.routerProvider = routerProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  public static MembersInjector<OrderSearchActivity> create(Provider<Bus> busProvider,
      Provider<Router> routerProvider, Provider<StringResolver> stringResolverProvider) {
    return new OrderSearchActivity_MembersInjector(busProvider, routerProvider, stringResolverProvider);
  }

  @Override
  public void injectMembers(OrderSearchActivity instance) {
    // The base-class field is set first, then the subclass fields; each get() may return a new or
    // a shared instance, depending on the binding.
    BusActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectRouter(instance, routerProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
  }

  // The annotation records, by fully qualified name, the exact field this setter writes.
  @InjectedFieldSignature("com.lorroza.android.commerce.ui.activity.order.OrderSearchActivity.router")
  public static void injectRouter(OrderSearchActivity instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.activity.order.OrderSearchActivity.stringResolver")
  public static void injectStringResolver(OrderSearchActivity instance,
      StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }
}
