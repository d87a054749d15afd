/*
 * Fills two fields of a ProductDetailsVisibilityFragment: its presenter and its visibility
 * formatter. The injector keeps one provider per field. injectMembers reads both providers and
 * hands each value to a static method that assigns it directly into the fragment. Either static
 * method can be called alone to set just that field.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.visibility;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.inventory.legacy.product.details.ui.formatting.ProductDetailsVisibilityFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsVisibilityFragment_MembersInjector implements MembersInjector<ProductDetailsVisibilityFragment> {
  private final Provider<ProductDetailsVisibilityContract.Presenter> presenterProvider;

  private final Provider<ProductDetailsVisibilityFormatter> visibilityFormatterProvider;

  public ProductDetailsVisibilityFragment_MembersInjector(
      Provider<ProductDetailsVisibilityContract.Presenter> presenterProvider,
      Provider<ProductDetailsVisibilityFormatter> visibilityFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.visibilityFormatterProvider = visibilityFormatterProvider;
  }

  public static MembersInjector<ProductDetailsVisibilityFragment> create(
      Provider<ProductDetailsVisibilityContract.Presenter> presenterProvider,
      Provider<ProductDetailsVisibilityFormatter> visibilityFormatterProvider) {
    return new ProductDetailsVisibilityFragment_MembersInjector(presenterProvider, visibilityFormatterProvider);
  }

  /**
   * Each provider is asked once per call, the presenter first and then the formatter. Whatever
   * they return is stored as is, with no null check, and calling this again overwrites both
   * fields.
   */
  @Override
  public void injectMembers(ProductDetailsVisibilityFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectVisibilityFormatter(instance, visibilityFormatterProvider.get());
  }

  /**
   * A direct field write, so the fragment's presenter field must be visible from this package. The
   * annotation names the exact field that is set.
   */
  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.subscreen.visibility.ProductDetailsVisibilityFragment.presenter")
  public static void injectPresenter(ProductDetailsVisibilityFragment instance,
      ProductDetailsVisibilityContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Works the same way as injectPresenter, for the visibility formatter field.
   */
  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.subscreen.visibility.ProductDetailsVisibilityFragment.visibilityFormatter")
  public static void injectVisibilityFormatter(ProductDetailsVisibilityFragment instance,
      ProductDetailsVisibilityFormatter visibilityFormatter) {
    instance.visibilityFormatter = visibilityFormatter;
  }
}
