package com.lorroza.android.inventory;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.inventory.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for BaseActivity. It sets the router field only when injectMembers runs,
 * so router is unset before that call.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Router> routerProvider;

  public BaseActivity_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Router> routerProvider) {
    return new BaseActivity_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.BaseActivity.router")
  public static void injectRouter(BaseActivity instance, Router router) {
    instance.router = router;
  }
}
