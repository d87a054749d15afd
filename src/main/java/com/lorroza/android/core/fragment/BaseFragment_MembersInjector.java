/*
 * Sets the router field of a BaseFragment for Dagger member injection. injectMembers takes a fresh
 * value from the provider on each call and hands it to the static injectRouter.
 */
package com.lorroza.android.core.fragment;

import com.lorroza.android.mvvm.routing.RouteResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<R extends RouteResolver> implements MembersInjector<BaseFragment<R>> {
  private final Provider<R> routerProvider;

  public BaseFragment_MembersInjector(Provider<R> routerProvider) {  
    this.routerProvider = routerProvider;
  }

  public static <R extends RouteResolver> MembersInjector<BaseFragment<R>> create(Provider<R> routerProvider) {  
    return new BaseFragment_MembersInjector<R>(routerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<R> instance) {  
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field directly, so router must be visible from this package.
   */
  public static <R extends RouteResolver> void injectRouter(BaseFragment<R> instance, R router) {  
    instance.router = router;
  }
}
