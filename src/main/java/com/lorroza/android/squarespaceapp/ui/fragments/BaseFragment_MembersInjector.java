/*
 * Fills a BaseFragment's router field: injectMembers draws one Router from the stored provider on
 * each call and passes it to injectRouter, which assigns the field directly.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.squarespaceapp.ui.router.Router;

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
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Static so code that already holds a Router can set the field without a provider; the
   * annotation string names the exact field this method writes.
   */
  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.BaseFragment.router")
  public static void injectRouter(BaseFragment instance, Router router) {
    instance.router = router;
  }
}
