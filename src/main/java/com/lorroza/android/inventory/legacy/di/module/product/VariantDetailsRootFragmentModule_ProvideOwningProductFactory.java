/*
 * Supplies a ProductWithVariants by asking VariantDetailsRootFragmentModule to derive it from a
 * Fragment, the fragment-level counterpart of the activity companion factory for the owning
 * product. get() resolves the fragment per call and delegates, with the stored module, to the
 * static helper.
 */
package com.lorroza.android.inventory.legacy.di.module.product;

import androidx.fragment.app.Fragment;

import com.lorroza.android.products.model.ProductWithVariants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VariantDetailsRootFragmentModule_ProvideOwningProductFactory implements Factory<ProductWithVariants> {
  private final VariantDetailsRootFragmentModule module;

  private final Provider<Fragment> fragProvider;

  public VariantDetailsRootFragmentModule_ProvideOwningProductFactory(
      VariantDetailsRootFragmentModule module, Provider<Fragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public ProductWithVariants get() {
    // Every call repeats the lookup and the module call; no product is kept.
    return provideOwningProduct(module, fragProvider.get());
  }

  public static VariantDetailsRootFragmentModule_ProvideOwningProductFactory create(
      VariantDetailsRootFragmentModule module, Provider<Fragment> fragProvider) {
    return new VariantDetailsRootFragmentModule_ProvideOwningProductFactory(module, fragProvider);
  }

  public static ProductWithVariants provideOwningProduct(VariantDetailsRootFragmentModule instance,
      Fragment frag) {
    // A null product becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOwningProduct(frag));
  }
}
