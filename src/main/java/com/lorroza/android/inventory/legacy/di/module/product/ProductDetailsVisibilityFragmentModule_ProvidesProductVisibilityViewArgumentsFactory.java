/*
 * Supplies a ProductVisibility to Dagger by handing a Fragment to
 * ProductDetailsVisibilityFragmentModule. get() fetches the fragment from its provider on each
 * call and routes it, with the stored module, through the static helper; nothing is cached, so
 * every get() repeats both the lookup and the module call.
 */
package com.lorroza.android.inventory.legacy.di.module.product;

import androidx.fragment.app.Fragment;

import com.lorroza.android.products.model.ProductVisibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailsVisibilityFragmentModule_ProvidesProductVisibilityViewArgumentsFactory implements Factory<ProductVisibility> {
  private final ProductDetailsVisibilityFragmentModule module;

  private final Provider<Fragment> fragProvider;

  public ProductDetailsVisibilityFragmentModule_ProvidesProductVisibilityViewArgumentsFactory(
      ProductDetailsVisibilityFragmentModule module, Provider<Fragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public ProductVisibility get() {
    return providesProductVisibilityViewArguments(module, fragProvider.get());
  }

  // Builds a factory the same way as the constructor; both inputs are stored as given and not
  // checked.
  public static ProductDetailsVisibilityFragmentModule_ProvidesProductVisibilityViewArgumentsFactory create(
      ProductDetailsVisibilityFragmentModule module, Provider<Fragment> fragProvider) {
    return new ProductDetailsVisibilityFragmentModule_ProvidesProductVisibilityViewArgumentsFactory(module, fragProvider);
  }

  public static ProductVisibility providesProductVisibilityViewArguments(
      ProductDetailsVisibilityFragmentModule instance, Fragment frag) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesProductVisibilityViewArguments(frag));
  }
}
