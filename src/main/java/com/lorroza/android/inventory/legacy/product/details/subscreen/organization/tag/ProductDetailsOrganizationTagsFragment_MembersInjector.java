/*
 * Fills the tags fragment's presenter field. injectMembers pulls a presenter from the stored
 * provider on each call and passes it to injectPresenter, which writes the field; create and the
 * constructor are two equivalent ways to build the injector.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsOrganizationTagsFragment_MembersInjector implements MembersInjector<ProductDetailsOrganizationTagsFragment> {
  private final Provider<ProductDetailsOrganizationTagsContract.Presenter> presenterProvider;

  public ProductDetailsOrganizationTagsFragment_MembersInjector(
      Provider<ProductDetailsOrganizationTagsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductDetailsOrganizationTagsFragment> create(
      Provider<ProductDetailsOrganizationTagsContract.Presenter> presenterProvider) {
    return new ProductDetailsOrganizationTagsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailsOrganizationTagsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the fully qualified field this method writes; the assignment below needs
   * that field to be reachable from this package, and it stores null unchanged.
   */
  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.subscreen.organization.tag.ProductDetailsOrganizationTagsFragment.presenter")
  public static void injectPresenter(ProductDetailsOrganizationTagsFragment instance,
      ProductDetailsOrganizationTagsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
