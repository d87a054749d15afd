/*
 * Fills a FulfillOrderActivity's router field with a Router taken from the stored Provider.
 * injectMembers pulls one Router per call and passes it to the static injectRouter. That method
 * writes the field directly, so the field must be reachable from this package.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.util.navigation.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FulfillOrderActivity_MembersInjector implements MembersInjector<FulfillOrderActivity> {
  private final Provider<Router> routerProvider;

  public FulfillOrderActivity_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<FulfillOrderActivity> create(Provider<Router> routerProvider) {
    return new FulfillOrderActivity_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(FulfillOrderActivity instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. The method is static so a Router can
   * be set without going through a Provider.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.mvvm.orderdetail.ui.FulfillOrderActivity.router")
  public static void injectRouter(FulfillOrderActivity instance, Router router) {
    instance.router = router;
  }
}
