/*
 * Creates ManagerViewModel objects for injection. The factory stores providers for a
 * FragmentRouter and a ManagerRouter. Each get call pulls one value from each provider and hands
 * them to newInstance, which calls the constructor. The static create is an alternative to the
 * public constructor.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import com.lorroza.android.squarespaceapp.ui.router.FragmentRouter;
import com.lorroza.android.squarespaceapp.ui.router.ManagerRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerViewModel_Factory implements Factory<ManagerViewModel> {
  private final Provider<FragmentRouter> fragmentRouterProvider;

  private final Provider<ManagerRouter> managerRouterProvider;

  public ManagerViewModel_Factory(Provider<FragmentRouter> fragmentRouterProvider,
      Provider<ManagerRouter> managerRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.managerRouterProvider = managerRouterProvider;
  }

  @Override
  public ManagerViewModel get() {
    // Both providers are asked on every call, so whether routers are shared between view models
    // depends on how those providers are scoped.
    return newInstance(fragmentRouterProvider.get(), managerRouterProvider.get());
  }

  public static ManagerViewModel_Factory create(Provider<FragmentRouter> fragmentRouterProvider,
      Provider<ManagerRouter> managerRouterProvider) {
    return new ManagerViewModel_Factory(fragmentRouterProvider, managerRouterProvider);
  }

  public static ManagerViewModel newInstance(FragmentRouter fragmentRouter,
      ManagerRouter managerRouter) {
    return new ManagerViewModel(fragmentRouter, managerRouter);
  }
}
