/*
 * Injects a ProductCategorySearchPresenter into the presenter field of
 * ProductCategorySearchFragment. The constructor or create stores a presenter Provider. Each
 * injectMembers call takes one value from it and assigns that value through the static
 * injectPresenter.
 */
package com.lorroza.android.commerce.ui.fragment.inventory;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.ui.presenter.inventory.ProductCategorySearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCategorySearchFragment_MembersInjector implements MembersInjector<ProductCategorySearchFragment> {
  /**
   * Source of the presenter; get is called once for each injectMembers call.
   */
  private final Provider<ProductCategorySearchPresenter> presenterProvider;

  public ProductCategorySearchFragment_MembersInjector(
      Provider<ProductCategorySearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductCategorySearchFragment> create(
      Provider<ProductCategorySearchPresenter> presenterProvider) {
    return new ProductCategorySearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductCategorySearchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lorroza.android.commerce.ui.fragment.inventory.ProductCategorySearchFragment.presenter")
  public static void injectPresenter(ProductCategorySearchFragment instance,
      ProductCategorySearchPresenter presenter) {
    // Writes the field directly, so presenter must stay visible from this package and cannot be
    // private.
    instance.presenter = presenter;
  }
}
