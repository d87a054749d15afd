/*
 * Builds InventoryViewModel instances, each given the FragmentRouter that the provider returns
 * when get is called. create only stores the provider, and newInstance takes a router directly.
 */
package com.lorroza.android.commerce.viewmodel;

import com.lorroza.android.commerce.ui.router.FragmentRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryViewModel_Factory implements Factory<InventoryViewModel> {
  /**
   * The field is named routerProvider but holds a FragmentRouter provider, the type that
   * FragmentRouter_Factory builds.
   */
  private final Provider<FragmentRouter> routerProvider;

  public InventoryViewModel_Factory(Provider<FragmentRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public InventoryViewModel get() {
    return newInstance(routerProvider.get());
  }

  public static InventoryViewModel_Factory create(Provider<FragmentRouter> routerProvider) {
    return new InventoryViewModel_Factory(routerProvider);
  }

  public static InventoryViewModel newInstance(FragmentRouter router) {
    return new InventoryViewModel(router);
  }
}
