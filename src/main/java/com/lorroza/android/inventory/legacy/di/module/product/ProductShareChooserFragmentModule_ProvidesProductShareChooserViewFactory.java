/*
 * Supplies the ProductShareChooserContract.View by asking ProductShareChooserFragmentModule to
 * produce it from a Fragment. get() looks up the fragment through fragProvider, then calls the
 * static helper with the stored module; the helper can also be called on its own when a fragment
 * is already at hand.
 */
package com.lorroza.android.inventory.legacy.di.module.product;

import androidx.fragment.app.Fragment;

import com.lorroza.android.inventory.legacy.product.share.chooser.ProductShareChooserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductShareChooserFragmentModule_ProvidesProductShareChooserViewFactory implements Factory<ProductShareChooserContract.View> {
  private final ProductShareChooserFragmentModule module;

  private final Provider<Fragment> fragProvider;

  public ProductShareChooserFragmentModule_ProvidesProductShareChooserViewFactory(
      ProductShareChooserFragmentModule module, Provider<Fragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public ProductShareChooserContract.View get() {
    // The fragment is fetched at call time, not in the constructor, so the factory can be built
    // before any fragment is available.
    return providesProductShareChooserView(module, fragProvider.get());
  }

  public static ProductShareChooserFragmentModule_ProvidesProductShareChooserViewFactory create(
      ProductShareChooserFragmentModule module, Provider<Fragment> fragProvider) {
    return new ProductShareChooserFragmentModule_ProvidesProductShareChooserViewFactory(module, fragProvider);
  }

  public static ProductShareChooserContract.View providesProductShareChooserView(
      ProductShareChooserFragmentModule instance, Fragment frag) {
    // Throws a NullPointerException if the module returns no view.
    return Preconditions.checkNotNullFromProvides(instance.providesProductShareChooserView(frag));
  }
}
