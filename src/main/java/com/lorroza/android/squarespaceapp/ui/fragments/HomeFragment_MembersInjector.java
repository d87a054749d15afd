package com.lorroza.android.squarespaceapp.ui.fragments;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.core.fragment.BaseFragment_MembersInjector;
import com.lorroza.android.squarespaceapp.ui.router.CommerceTabRouter;
import com.lorroza.android.squarespaceapp.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for HomeFragment with two dependencies. The app Router goes through
 * BaseFragment_MembersInjector, and the CommerceTabRouter is set by this class's own
 * injectCommerceTabRouter. Each injectMembers call reads both providers once, router first.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<CommerceTabRouter> commerceTabRouterProvider;

  public HomeFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<CommerceTabRouter> commerceTabRouterProvider) {
    this.routerProvider = routerProvider;
    this.commerceTabRouterProvider = commerceTabRouterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Router> routerProvider,
      Provider<CommerceTabRouter> commerceTabRouterProvider) {
    return new HomeFragment_MembersInjector(routerProvider, commerceTabRouterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectCommerceTabRouter(instance, commerceTabRouterProvider.get());
  }

  /**
   * A plain field assignment. The annotation names HomeFragment.commerceTabRouter as the field
   * written, and any value the provider returns, null included, is stored without checks.
   */
  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.HomeFragment.commerceTabRouter")
  public static void injectCommerceTabRouter(HomeFragment instance,
      CommerceTabRouter commerceTabRouter) {
    instance.commerceTabRouter = commerceTabRouter;
  }
}
