/*
 * Supplies BottomSheetContainerRouter instances, each wrapping a FragmentRouter. get() resolves
 * the FragmentRouter from the stored provider and passes it to newInstance, which calls the
 * router's constructor. create() only stores the provider.
 */
package com.lorroza.android.commerce.pos.bottomsheet;

import com.lorroza.android.commerce.common.util.navigation.FragmentRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomSheetContainerRouter_Factory implements Factory<BottomSheetContainerRouter> {
  private final Provider<FragmentRouter> fragmentRouterProvider;

  public BottomSheetContainerRouter_Factory(Provider<FragmentRouter> fragmentRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public BottomSheetContainerRouter get() {
    // The FragmentRouter is fetched at call time, so each router wraps whatever that provider
    // returns at that moment.
    return newInstance(fragmentRouterProvider.get());
  }

  public static BottomSheetContainerRouter_Factory create(
      Provider<FragmentRouter> fragmentRouterProvider) {
    return new BottomSheetContainerRouter_Factory(fragmentRouterProvider);
  }

  public static BottomSheetContainerRouter newInstance(FragmentRouter fragmentRouter) {
    return new BottomSheetContainerRouter(fragmentRouter);
  }
}
