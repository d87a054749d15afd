/*
 * Fills BaseFragment's router field for Dagger, taking a Router from the stored provider.
 */
package com.lorroza.android.commerce;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.ui.router.Router;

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
    // Pulls a value from the provider on each injection and writes it straight into the field.
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.BaseFragment.router")
  public static void injectRouter(BaseFragment instance, Router router) {
    instance.router = router;
  }
}
