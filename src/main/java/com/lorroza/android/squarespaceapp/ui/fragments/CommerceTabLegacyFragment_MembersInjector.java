/*
 * Writes three router fields of a CommerceTabLegacyFragment from three providers kept since
 * construction. injectMembers calls each provider once, in the order commerce, inventory, app, and
 * passes each result to a static per-field method that assigns it directly. Those static methods
 * can also be called on their own with routers already in hand.
 */
package com.lorroza.android.squarespaceapp.ui.fragments;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.util.navigation.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills three router fields that have the same simple name Router but come from different packages.
 * The inventory and app routers are therefore always written fully qualified here.
 */
public final class CommerceTabLegacyFragment_MembersInjector implements MembersInjector<CommerceTabLegacyFragment> {
  /**
   * The unqualified Router here resolves through the import to the commerce navigation type.
   */
  private final Provider<Router> commerceRouterProvider;

  private final Provider<com.lorroza.android.inventory.ui.router.Router> inventoryRouterProvider;

  private final Provider<com.lorroza.android.squarespaceapp.ui.router.Router> appRouterProvider;

  public CommerceTabLegacyFragment_MembersInjector(Provider<Router> commerceRouterProvider,
      Provider<com.lorroza.android.inventory.ui.router.Router> inventoryRouterProvider,
      Provider<com.lorroza.android.squarespaceapp.ui.router.Router> appRouterProvider) {
    this.commerceRouterProvider = commerceRouterProvider;
    this.inventoryRouterProvider = inventoryRouterProvider;
    this.appRouterProvider = appRouterProvider;
  }

  /**
   * Same as the constructor, taking the three providers in the same order.
   */
  public static MembersInjector<CommerceTabLegacyFragment> create(
      Provider<Router> commerceRouterProvider,
      Provider<com.lorroza.android.inventory.ui.router.Router> inventoryRouterProvider,
      Provider<com.lorroza.android.squarespaceapp.ui.router.Router> appRouterProvider) {
    return new CommerceTabLegacyFragment_MembersInjector(commerceRouterProvider, inventoryRouterProvider, appRouterProvider);
  }

  @Override
  public void injectMembers(CommerceTabLegacyFragment instance) {
    // Each field gets a fresh get() on every call, so whether two fragments share a router depends
    // on how each provider is scoped, not on this class.
    injectCommerceRouter(instance, commerceRouterProvider.get());
    injectInventoryRouter(instance, inventoryRouterProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.CommerceTabLegacyFragment.commerceRouter")
  public static void injectCommerceRouter(CommerceTabLegacyFragment instance,
      Router commerceRouter) {
    instance.commerceRouter = commerceRouter;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.CommerceTabLegacyFragment.inventoryRouter")
  public static void injectInventoryRouter(CommerceTabLegacyFragment instance,
      com.lorroza.android.inventory.ui.router.Router inventoryRouter) {
    instance.inventoryRouter = inventoryRouter;
  }

  /**
   * Static setters like this one let code that already holds a router write the field without
   * building the injector.
   */
  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.CommerceTabLegacyFragment.appRouter")
  public static void injectAppRouter(CommerceTabLegacyFragment instance,
      com.lorroza.android.squarespaceapp.ui.router.Router appRouter) {
    instance.appRouter = appRouter;
  }
}
