/*
 * Fills BaseActivity's router field for Dagger, taking a Router from the stored provider.
 */
package com.lorroza.android.commerce;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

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
    // Pulls a value from the provider on each injection and writes it straight into the field.
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.BaseActivity.router")
  public static void injectRouter(BaseActivity instance, Router router) {
    instance.router = router;
  }
}
