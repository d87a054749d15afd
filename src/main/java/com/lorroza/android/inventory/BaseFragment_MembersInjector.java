/*
 * Supplies BaseFragment with its Router through Dagger's MembersInjector contract: injectMembers
 * pulls one Router from the held provider and hands it to injectRouter. That setter writes the
 * field directly, so the field cannot be private.
 */
package com.lorroza.android.inventory;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.inventory.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Router> routerProvider;

  public BaseFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Router> routerProvider) {
    return new BaseFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is asked again on every call, so injecting the same fragment twice re-reads it.
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.BaseFragment.router")
  public static void injectRouter(BaseFragment instance, Router router) {
    instance.router = router;
  }
}
