/*
 * Supplies the String that ProductShareComposerFragmentModule.provideOptionName returns for a
 * Fragment. get() obtains the fragment through fragmentProvider and passes it with the module to
 * the static provideOptionName; results are not cached.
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
public final class ProductShareComposerFragmentModule_ProvideOptionNameFactory implements Factory<String> {
  private final ProductShareComposerFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ProductShareComposerFragmentModule_ProvideOptionNameFactory(
      ProductShareComposerFragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // Each call repeats the provider lookup and the module call.
    return provideOptionName(module, fragmentProvider.get());
  }

  public static ProductShareComposerFragmentModule_ProvideOptionNameFactory create(
      ProductShareComposerFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new ProductShareComposerFragmentModule_ProvideOptionNameFactory(module, fragmentProvider);
  }

  public static String provideOptionName(ProductShareComposerFragmentModule instance,
      Fragment fragment) {
    // If the module yields null, a NullPointerException is thrown instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideOptionName(fragment));
  }
}
