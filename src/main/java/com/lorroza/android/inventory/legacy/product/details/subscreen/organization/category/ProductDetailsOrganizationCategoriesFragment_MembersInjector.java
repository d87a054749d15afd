/*
 * Fills the categories fragment's presenter field. The constructor or create stores a presenter
 * provider, and injectMembers asks it for a presenter on each call and hands that value to the
 * static injectPresenter, which assigns the field.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.category;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsOrganizationCategoriesFragment_MembersInjector implements MembersInjector<ProductDetailsOrganizationCategoriesFragment> {
  private final Provider<ProductDetailsOrganizationCategoriesContract.Presenter> presenterProvider;

  public ProductDetailsOrganizationCategoriesFragment_MembersInjector(
      Provider<ProductDetailsOrganizationCategoriesContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductDetailsOrganizationCategoriesFragment> create(
      Provider<ProductDetailsOrganizationCategoriesContract.Presenter> presenterProvider) {
    return new ProductDetailsOrganizationCategoriesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailsOrganizationCategoriesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ProductDetailsOrganizationCategoriesFragment instance,
      ProductDetailsOrganizationCategoriesContract.Presenter presenter) {
    // This direct assignment needs the fragment's presenter field to be reachable from this
    // package, and a null presenter is stored unchanged.
    instance.presenter = presenter;
  }
}
