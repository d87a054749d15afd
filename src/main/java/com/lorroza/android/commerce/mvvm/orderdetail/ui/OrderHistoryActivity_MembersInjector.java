/*
 * Sets an OrderHistoryActivity's router field from the stored Provider. injectMembers requests one
 * Router per call and passes it to injectRouter, which assigns the field directly. The field
 * therefore cannot be private.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.util.navigation.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryActivity_MembersInjector implements MembersInjector<OrderHistoryActivity> {
  private final Provider<Router> routerProvider;

  public OrderHistoryActivity_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<OrderHistoryActivity> create(Provider<Router> routerProvider) {
    return new OrderHistoryActivity_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(OrderHistoryActivity instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The annotation identifies OrderHistoryActivity.router as the field written. The method is
   * static so it can also be called with a Router obtained elsewhere.
   */
  @InjectedFieldSignature("com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderHistoryActivity.router")
  public static void injectRouter(OrderHistoryActivity instance, Router router) {
    instance.router = router;
  }
}
