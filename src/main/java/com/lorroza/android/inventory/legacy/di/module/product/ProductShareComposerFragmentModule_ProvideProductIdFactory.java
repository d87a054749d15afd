/*
 * Supplies the String produced by ProductShareComposerFragmentModule.provideProductId for a
 * Fragment. As with the other composer factories, get() resolves the fragment, then the static
 * helper calls the module and null-checks the result.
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
public final class ProductShareComposerFragmentModule_ProvideProductIdFactory implements Factory<String> {
  private final ProductShareComposerFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ProductShareComposerFragmentModule_ProvideProductIdFactory(
      ProductShareComposerFragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is looked up per call, so the ID reflects whichever fragment the provider
    // supplies at that moment.
    return provideProductId(module, fragmentProvider.get());
  }

  public static ProductShareComposerFragmentModule_ProvideProductIdFactory create(
      ProductShareComposerFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new ProductShareComposerFragmentModule_ProvideProductIdFactory(module, fragmentProvider);
  }

  public static String provideProductId(ProductShareComposerFragmentModule instance,
      Fragment fragment) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductId(fragment));
  }
}
