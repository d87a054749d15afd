/*
 * Dagger members injector for MarketingDialogFragment holding one Router provider. injectMembers
 * fetches a Router per call and hands it to injectRouter, which writes the dialog's own router
 * field directly. Because that write is a field access, the field cannot be private.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.squarespaceapp.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketingDialogFragment_MembersInjector implements MembersInjector<MarketingDialogFragment> {
  private final Provider<Router> routerProvider;

  public MarketingDialogFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MarketingDialogFragment> create(Provider<Router> routerProvider) {
    return new MarketingDialogFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(MarketingDialogFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.MarketingDialogFragment.router")
  public static void injectRouter(MarketingDialogFragment instance, Router router) {
    instance.router = router;
  }
}
