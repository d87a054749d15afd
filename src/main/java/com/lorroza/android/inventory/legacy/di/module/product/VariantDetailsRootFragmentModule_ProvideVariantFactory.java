/*
 * Supplies a ProductVariant from VariantDetailsRootFragmentModule.provideVariant for a Fragment.
 * get() fetches the fragment from fragProvider each time and hands it with the stored module to
 * the static helper; the constructor only stores both references.
 */
package com.lorroza.android.inventory.legacy.di.module.product;

import androidx.fragment.app.Fragment;

import com.lorroza.android.products.model.ProductVariant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VariantDetailsRootFragmentModule_ProvideVariantFactory implements Factory<ProductVariant> {
  private final VariantDetailsRootFragmentModule module;

  private final Provider<Fragment> fragProvider;

  public VariantDetailsRootFragmentModule_ProvideVariantFactory(
      VariantDetailsRootFragmentModule module, Provider<Fragment> fragProvider) {
    // The module is not checked here; a null module fails only when get() calls into it.
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public ProductVariant get() {
    return provideVariant(module, fragProvider.get());
  }

  public static VariantDetailsRootFragmentModule_ProvideVariantFactory create(
      VariantDetailsRootFragmentModule module, Provider<Fragment> fragProvider) {
    return new VariantDetailsRootFragmentModule_ProvideVariantFactory(module, fragProvider);
  }

  public static ProductVariant provideVariant(VariantDetailsRootFragmentModule instance,
      Fragment frag) {
    // Null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVariant(frag));
  }
}
