/*
 * Supplies the VariantDetailsRootContract.View by asking VariantDetailsRootFragmentModule to
 * produce it from a Fragment. get() resolves the fragment through fragProvider and passes it, with
 * the module given at construction, to the static helper, which null-checks the result. Holding a
 * Provider rather than a Fragment defers the lookup until a view is requested.
 */
package com.lorroza.android.inventory.legacy.di.module.product;

import androidx.fragment.app.Fragment;

import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsRootContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VariantDetailsRootFragmentModule_ProvidesVariantDetailsRootViewFactory implements Factory<VariantDetailsRootContract.View> {
  private final VariantDetailsRootFragmentModule module;

  private final Provider<Fragment> fragProvider;

  public VariantDetailsRootFragmentModule_ProvidesVariantDetailsRootViewFactory(
      VariantDetailsRootFragmentModule module, Provider<Fragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public VariantDetailsRootContract.View get() {
    return providesVariantDetailsRootView(module, fragProvider.get());
  }

  // Static equivalent of the constructor.
  public static VariantDetailsRootFragmentModule_ProvidesVariantDetailsRootViewFactory create(
      VariantDetailsRootFragmentModule module, Provider<Fragment> fragProvider) {
    return new VariantDetailsRootFragmentModule_ProvidesVariantDetailsRootViewFactory(module, fragProvider);
  }

  public static VariantDetailsRootContract.View providesVariantDetailsRootView(
      VariantDetailsRootFragmentModule instance, Fragment frag) {
    // Throws a NullPointerException when the module returns no view.
    return Preconditions.checkNotNullFromProvides(instance.providesVariantDetailsRootView(frag));
  }
}
