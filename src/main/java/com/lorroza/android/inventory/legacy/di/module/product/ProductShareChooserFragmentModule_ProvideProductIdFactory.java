/*
 * Supplies the String that ProductShareChooserFragmentModule.provideProductId returns for a
 * Fragment. Each get() resolves the fragment anew and delegates to the static provideProductId,
 * which holds no state of its own.
 */
package com.lorroza.android.inventory.legacy.di.module.product;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductShareChooserFragmentModule_ProvideProductIdFactory implements Factory<String> {
  private final ProductShareChooserFragmentModule module;

  private final Provider<Fragment> fragProvider;

  public ProductShareChooserFragmentModule_ProvideProductIdFactory(
      ProductShareChooserFragmentModule module, Provider<Fragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public String get() {
    // Two get() calls mean two provider lookups and two module calls, since no result is kept.
    return provideProductId(module, fragProvider.get());
  }

  public static ProductShareChooserFragmentModule_ProvideProductIdFactory create(
      ProductShareChooserFragmentModule module, Provider<Fragment> fragProvider) {
    return new ProductShareChooserFragmentModule_ProvideProductIdFactory(module, fragProvider);
  }

  public static String provideProductId(ProductShareChooserFragmentModule instance,
      Fragment frag) {
    // A null ID from the module becomes a NullPointerException here rather than a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideProductId(frag));
  }
}
