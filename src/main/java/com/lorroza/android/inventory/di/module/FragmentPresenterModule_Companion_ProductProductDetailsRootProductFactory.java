/*
 * Supplies a Product for the product details root by taking a Fragment from its provider and
 * letting FragmentPresenterModule.Companion derive the Product from it. The factory holds only the
 * Fragment provider and caches nothing, so each get call derives the Product again.
 */
package com.lorroza.android.inventory.di.module;

import androidx.fragment.app.Fragment;

import com.lorroza.android.products.model.Product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentPresenterModule_Companion_ProductProductDetailsRootProductFactory implements Factory<Product> {
  private final Provider<Fragment> fragProvider;

  public FragmentPresenterModule_Companion_ProductProductDetailsRootProductFactory(
      Provider<Fragment> fragProvider) {
    this.fragProvider = fragProvider;
  }

  @Override
  public Product get() {
    return productProductDetailsRootProduct(fragProvider.get());
  }

  public static FragmentPresenterModule_Companion_ProductProductDetailsRootProductFactory create(
      Provider<Fragment> fragProvider) {
    return new FragmentPresenterModule_Companion_ProductProductDetailsRootProductFactory(fragProvider);
  }

  public static Product productProductDetailsRootProduct(Fragment frag) {
    // If Companion returns null for the given Fragment, checkNotNullFromProvides throws
    // NullPointerException rather than injecting a null Product.
    return Preconditions.checkNotNullFromProvides(FragmentPresenterModule.Companion.productProductDetailsRootProduct(frag));
  }
}
