/*
 * Fills a ProductDetailsOrganizationFragment's presenter field from a provider of the contract's
 * Presenter type. injectMembers takes one value per call and hands it to the static
 * injectPresenter, which can also be called directly with a ready presenter.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsOrganizationFragment_MembersInjector implements MembersInjector<ProductDetailsOrganizationFragment> {
  private final Provider<ProductDetailsOrganizationContract.Presenter> presenterProvider;

  public ProductDetailsOrganizationFragment_MembersInjector(
      Provider<ProductDetailsOrganizationContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductDetailsOrganizationFragment> create(
      Provider<ProductDetailsOrganizationContract.Presenter> presenterProvider) {
    return new ProductDetailsOrganizationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailsOrganizationFragment instance) {
    // Runs again on every call, so a second injection replaces the presenter with whatever the
    // provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.subscreen.organization.ProductDetailsOrganizationFragment.presenter")
  public static void injectPresenter(ProductDetailsOrganizationFragment instance,
      ProductDetailsOrganizationContract.Presenter presenter) {
    // Direct field write, so the field must stay non-private; a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
