/*
 * Fills six fields of a ProductDetailsActivity from Dagger providers held since construction. The
 * static create method builds an injector from the providers. injectMembers then asks each
 * provider for a value and hands it to a matching static setter, which writes the activity field
 * directly. The static setters can also be called alone, for example to set one field without
 * building an injector. Nothing is cached here, so every injectMembers call fetches fresh values
 * from the providers.
 */
package com.lorroza.android.inventory.legacy.product.details;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.inventory.legacy.common.util.navigation.Router;
import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
  // Supplies the presenter; like the other providers, it is read only inside injectMembers, once
  // per injected activity.
  private final Provider<ProductDetailsContract.Presenter> presenterProvider;

  private final Provider<Router> routerProvider;

  // Two different Router types are injected: this one from the inventory ui package, and the one
  // above from the legacy navigation package.
  private final Provider<com.lorroza.android.inventory.ui.router.Router> inventoryRouterProvider;

  private final Provider<ProductEventTracker> trackerProvider;

  private final Provider<AuthStore> authStoreProvider;

  // A boxed Boolean provider feeds a primitive field, so a null value would throw
  // NullPointerException when it is unboxed in injectMembers.
  private final Provider<Boolean> shouldDisplayUpdatedPickerProvider;

  public ProductDetailsActivity_MembersInjector(
      Provider<ProductDetailsContract.Presenter> presenterProvider,
      Provider<Router> routerProvider,
      Provider<com.lorroza.android.inventory.ui.router.Router> inventoryRouterProvider,
      Provider<ProductEventTracker> trackerProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<Boolean> shouldDisplayUpdatedPickerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.inventoryRouterProvider = inventoryRouterProvider;
    this.trackerProvider = trackerProvider;
    this.authStoreProvider = authStoreProvider;
    this.shouldDisplayUpdatedPickerProvider = shouldDisplayUpdatedPickerProvider;
  }

  public static MembersInjector<ProductDetailsActivity> create(
      Provider<ProductDetailsContract.Presenter> presenterProvider,
      Provider<Router> routerProvider,
      Provider<com.lorroza.android.inventory.ui.router.Router> inventoryRouterProvider,
      Provider<ProductEventTracker> trackerProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<Boolean> shouldDisplayUpdatedPickerProvider) {
    return new ProductDetailsActivity_MembersInjector(presenterProvider, routerProvider, inventoryRouterProvider, trackerProvider, authStoreProvider, shouldDisplayUpdatedPickerProvider);
  }

  // Each provider's get runs here, one after another in field order, so a failure in a later
  // provider leaves the earlier fields already assigned on the instance.
  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectInventoryRouter(instance, inventoryRouterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAuthStore(instance, authStoreProvider.get());
    injectShouldDisplayUpdatedPicker(instance, shouldDisplayUpdatedPickerProvider.get());
  }

  // Assigns the field without checks, so the field must be visible from this package, and a null
  // presenter is stored as is.
  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity.presenter")
  public static void injectPresenter(ProductDetailsActivity instance,
      ProductDetailsContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity.router")
  public static void injectRouter(ProductDetailsActivity instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity.inventoryRouter")
  public static void injectInventoryRouter(ProductDetailsActivity instance,
      com.lorroza.android.inventory.ui.router.Router inventoryRouter) {
    instance.inventoryRouter = inventoryRouter;
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity.tracker")
  public static void injectTracker(ProductDetailsActivity instance, ProductEventTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity.authStore")
  public static void injectAuthStore(ProductDetailsActivity instance, AuthStore authStore) {
    instance.authStore = authStore;
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity.shouldDisplayUpdatedPicker")
  public static void injectShouldDisplayUpdatedPicker(ProductDetailsActivity instance,
      boolean shouldDisplayUpdatedPicker) {
    // Receives an already unboxed primitive, so this setter itself can never store null.
    instance.shouldDisplayUpdatedPicker = shouldDisplayUpdatedPicker;
  }
}
