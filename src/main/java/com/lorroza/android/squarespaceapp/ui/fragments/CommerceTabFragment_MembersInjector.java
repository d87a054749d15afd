package com.lorroza.android.squarespaceapp.ui.fragments;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.pos.onboarding.PosPreferences;
import com.lorroza.android.core.fragment.BaseFragment_MembersInjector;
import com.lorroza.android.squarespaceapp.business.PaymentsPayoutsFeature;
import com.lorroza.android.squarespaceapp.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for CommerceTabFragment, which receives a router, an inventory router,
 * POS preferences and a payments and payouts feature object from four providers. injectMembers
 * sets the router through BaseFragment_MembersInjector and the other three through this class's
 * own static methods. Each provider is read once per call. Every static method assigns one field
 * directly, so those fields must be visible from this package.
 */
public final class CommerceTabFragment_MembersInjector implements MembersInjector<CommerceTabFragment> {
  private final Provider<Router> routerProvider;

  /**
   * This is the inventory package's Router, distinct from the imported one, hence the fully
   * qualified type.
   */
  private final Provider<com.lorroza.android.inventory.ui.router.Router> inventoryRouterProvider;

  private final Provider<PosPreferences> posPreferencesProvider;

  private final Provider<PaymentsPayoutsFeature> paymentsPayoutsFeatureProvider;

  public CommerceTabFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<com.lorroza.android.inventory.ui.router.Router> inventoryRouterProvider,
      Provider<PosPreferences> posPreferencesProvider,
      Provider<PaymentsPayoutsFeature> paymentsPayoutsFeatureProvider) {
    this.routerProvider = routerProvider;
    this.inventoryRouterProvider = inventoryRouterProvider;
    this.posPreferencesProvider = posPreferencesProvider;
    this.paymentsPayoutsFeatureProvider = paymentsPayoutsFeatureProvider;
  }

  public static MembersInjector<CommerceTabFragment> create(Provider<Router> routerProvider,
      Provider<com.lorroza.android.inventory.ui.router.Router> inventoryRouterProvider,
      Provider<PosPreferences> posPreferencesProvider,
      Provider<PaymentsPayoutsFeature> paymentsPayoutsFeatureProvider) {
    return new CommerceTabFragment_MembersInjector(routerProvider, inventoryRouterProvider, posPreferencesProvider, paymentsPayoutsFeatureProvider);
  }

  @Override
  public void injectMembers(CommerceTabFragment instance) {
    // The router goes through the base fragment's injector, so it lands in the field set there.
    // The remaining three steps cover fields named on CommerceTabFragment.
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    injectInventoryRouter(instance, inventoryRouterProvider.get());
    injectPosPreferences(instance, posPreferencesProvider.get());
    injectPaymentsPayoutsFeature(instance, paymentsPayoutsFeatureProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.CommerceTabFragment.inventoryRouter")
  public static void injectInventoryRouter(CommerceTabFragment instance,
      com.lorroza.android.inventory.ui.router.Router inventoryRouter) {
    instance.inventoryRouter = inventoryRouter;
  }

  /**
   * Sets the field only. Nothing is read or checked, so whatever the provider returned, null
   * included, is stored as is.
   */
  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.CommerceTabFragment.posPreferences")
  public static void injectPosPreferences(CommerceTabFragment instance,
      PosPreferences posPreferences) {
    instance.posPreferences = posPreferences;
  }

  @InjectedFieldSignature("com.lorroza.android.squarespaceapp.ui.fragments.CommerceTabFragment.paymentsPayoutsFeature")
  public static void injectPaymentsPayoutsFeature(CommerceTabFragment instance,
      PaymentsPayoutsFeature paymentsPayoutsFeature) {
    instance.paymentsPayoutsFeature = paymentsPayoutsFeature;
  }
}
