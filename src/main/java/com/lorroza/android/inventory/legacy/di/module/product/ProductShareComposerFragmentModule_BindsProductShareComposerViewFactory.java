/*
 * Supplies a ProductShareComposerContract.View by passing a Fragment to a method on the stored
 * ProductShareComposerFragmentModule. get() resolves the fragment from its provider each time and
 * delegates to the static helper.
 */
package com.lorroza.android.inventory.legacy.di.module.product;

import androidx.fragment.app.Fragment;

import com.lorroza.android.inventory.legacy.product.share.composer.ProductShareComposerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductShareComposerFragmentModule_BindsProductShareComposerViewFactory implements Factory<ProductShareComposerContract.View> {
  private final ProductShareComposerFragmentModule module;

  private final Provider<Fragment> fragProvider;

  public ProductShareComposerFragmentModule_BindsProductShareComposerViewFactory(
      ProductShareComposerFragmentModule module, Provider<Fragment> fragProvider) {
    // The module is dereferenced on every get(), so a null module fails there, not at
    // construction.
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public ProductShareComposerContract.View get() {
    return bindsProductShareComposerView(module, fragProvider.get());
  }

  // Static equivalent of the constructor, storing the same two references.
  public static ProductShareComposerFragmentModule_BindsProductShareComposerViewFactory create(
      ProductShareComposerFragmentModule module, Provider<Fragment> fragProvider) {
    return new ProductShareComposerFragmentModule_BindsProductShareComposerViewFactory(module, fragProvider);
  }

  public static ProductShareComposerContract.View bindsProductShareComposerView(
      ProductShareComposerFragmentModule instance, Fragment frag) {
    // A null view from the module surfaces as a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.bindsProductShareComposerView(frag));
  }
}
