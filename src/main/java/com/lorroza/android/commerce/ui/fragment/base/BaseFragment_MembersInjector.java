/*
 * Injects a Router into a BaseFragment's router field: injectMembers pulls one Router from the
 * provider on each call and hands it to the static injectRouter, which does a plain field
 * assignment.
 */
package com.lorroza.android.commerce.ui.fragment.base;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.util.navigation.Router;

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
    // The provider is asked again on every injection, so whether fragments share one Router
    // depends on the provider's scope.
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.base.BaseFragment.router")
  public static void injectRouter(BaseFragment instance, Router router) {
    instance.router = router;
  }
}
