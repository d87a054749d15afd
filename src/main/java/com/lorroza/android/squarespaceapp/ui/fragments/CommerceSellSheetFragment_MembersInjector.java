package com.lorroza.android.squarespaceapp.ui.fragments;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.squarespaceapp.ui.router.CommerceTabRouter;
import com.lorroza.android.squarespaceapp.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills four navigation fields on a CommerceSellSheetFragment: the
 * app Router plus the commerce, commerce tab and inventory routers. Three of these types are all
 * called Router but live in different packages, so two of them are written fully qualified
 * throughout. injectMembers pulls one instance from each provider per call and assigns them in
 * declaration order, router first. The router is set by this class's own injectRouter, not through
 * a base fragment injector.
 */
public final class CommerceSellSheetFragment_MembersInjector implements MembersInjector<CommerceSellSheetFragment> {
  private final Provider<Router> routerProvider;

  /**
   * Fully qualified because the imported Router already names the app's main router type.
   */
  private final Provider<com.lorroza.android.commerce.common.util.navigation.Router> commerceRouterProvider;

  private final Provider<CommerceTabRouter> commerceTabRouterProvider;

  /**
   * A third, distinct Router type from the inventory UI package. The generic types differ, so
   * swapping it with another Router provider would not compile.
   */
  private final Provider<com.lorroza.android.inventory.ui.router.Router> inventoryRouterProvider;

  public CommerceSellSheetFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<com.lorroza.android.commerce.common.util.navigation.Router> commerceRouterProvider,
      Provider<CommerceTabRouter> commerceTabRouterProvider,
      Provider<com.lorroza.android.inventory.ui.router.Router> inventoryRouterProvider) {
    this.routerProvider = routerProvider;
    this.commerceRouterProvider = commerceRouterProvider;
    this.commerceTabRouterProvider = commerceTabRouterProvider;
    this.inventoryRouterProvider = inventoryRouterProvider;
  }

  public static MembersInjector<CommerceSellSheetFragment> create(
      Provider<Router> routerProvider,
      Provider<com.lorroza.android.commerce.common.util.navigation.Router> commerceRouterProvider,
      Provider<CommerceTabRouter> commerceTabRouterProvider,
      Provider<com.lorroza.android.inventory.ui.router.Router> inventoryRouterProvider) {
    return new CommerceSellSheetFragment_MembersInjector(routerProvider, commerceRouterProvider, commerceTabRouterProvider, inventoryRouterProvider);
  }

  @Override
  public void injectMembers(CommerceSellSheetFragment instance) {
    // Each provider is asked once per call, so a provider that hands out new objects gives each
    // fragment its own routers.
    injectRouter(instance, routerProvider.get());
    injectCommerceRouter(instance, commerceRouterProvider.get());
    injectCommerceTabRouter(instance, commerceTabRouterProvider.get());
    injectInventoryRouter(instance, inventoryRouterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.CommerceSellSheetFragment.router")
  public static void injectRouter(CommerceSellSheetFragment instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.CommerceSellSheetFragment.commerceRouter")
  public static void injectCommerceRouter(CommerceSellSheetFragment instance,
      com.lorroza.android.commerce.common.util.navigation.Router commerceRouter) {
    instance.commerceRouter = commerceRouter;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.CommerceSellSheetFragment.commerceTabRouter")
  public static void injectCommerceTabRouter(CommerceSellSheetFragment instance,
      CommerceTabRouter commerceTabRouter) {
    instance.commerceTabRouter = commerceTabRouter;
  }

  /**
   * Takes the inventory Router by its full name to keep it apart from the app Router in the same
   * signature set.
   */
  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.CommerceSellSheetFragment.inventoryRouter")
  public static void injectInventoryRouter(CommerceSellSheetFragment instance,
      com.lorroza.android.inventory.ui.router.Router inventoryRouter) {
    instance.inventoryRouter = inventoryRouter;
  }
}
