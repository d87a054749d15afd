/*
 * Sets an InventorySearchActivity's injected fields from two providers. Each injectMembers call
 * takes one value from each provider, setting the Bus first and then the StringResolver.
 */
package com.lorroza.android.inventory.legacy.product.search;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.common.ui.BusActivity_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventorySearchActivity_MembersInjector implements MembersInjector<InventorySearchActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public InventorySearchActivity_MembersInjector(Provider<Bus> busProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.busProvider = busProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  public static MembersInjector<InventorySearchActivity> create(Provider<Bus> busProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new InventorySearchActivity_MembersInjector(busProvider, stringResolverProvider);
  }

  @Override
  public void injectMembers(InventorySearchActivity instance) {
    // The Bus is set through BusActivity_MembersInjector.injectBus, while the string resolver goes
    // through this class's own method.
    BusActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.search.InventorySearchActivity.stringResolver")
  public static void injectStringResolver(InventorySearchActivity instance,
      StringResolver stringResolver) {
    // The field is written directly, so stringResolver must stay non-private and visible within
    // this package.
    instance.stringResolver = stringResolver;
  }
}
