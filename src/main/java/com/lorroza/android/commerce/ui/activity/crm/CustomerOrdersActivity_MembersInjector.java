/*
 * Sets a CustomerOrdersActivity's injected fields. injectMembers reads the bus, fragment manager
 * and router from their providers and assigns them in that order, with the bus set by the base
 * activity's injector. create wraps the three providers into an injector. Each static inject
 * method sets one field by direct assignment, which needs those fields to stay non-private.
 */
package com.lorroza.android.commerce.ui.activity.crm;

import androidx.fragment.app.FragmentManager;

import com.lorroza.android.commerce.common.ui.BusActivity_MembersInjector;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerOrdersActivity_MembersInjector implements MembersInjector<CustomerOrdersActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<Router> routerProvider;

  public CustomerOrdersActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<Router> routerProvider) {
    this.busProvider = busProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CustomerOrdersActivity> create(Provider<Bus> busProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<Router> routerProvider) {
    return new CustomerOrdersActivity_MembersInjector(busProvider, fragmentManagerProvider, routerProvider);
  }

  @Override
  public void injectMembers(CustomerOrdersActivity instance) {
    // The bus field belongs to BusActivity, so that class's own injector assigns it.
    BusActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectFragmentManager(instance, fragmentManagerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectFragmentManager(CustomerOrdersActivity instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  // Writes straight to the package-visible router field that the order-selected handler uses.
  public static void injectRouter(CustomerOrdersActivity instance, Router router) {
    instance.router = router;
  }
}
