/*
 * Fills a VariantDetailsRootFragment's presenter, name formatter and dimension resolver fields
 * from three Dagger providers. The instance form holds the providers, and injectMembers pulls one
 * value from each and hands it to the matching static setter. The static setters can also be
 * called on their own to set one field with a ready value. The fragment's fields must be visible
 * to this package, since the setters assign them directly.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root;

import dagger.internal.InjectedFieldSignature;
import com.lorroza.android.commerce.common.resources.DimensionResolver;
import com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting.VariantDetailsNameFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VariantDetailsRootFragment_MembersInjector implements MembersInjector<VariantDetailsRootFragment> {
  private final Provider<VariantDetailsRootContract.Presenter> presenterProvider;

  private final Provider<VariantDetailsNameFormatter> nameFormatterProvider;

  private final Provider<DimensionResolver> dimensionResolverProvider;

  public VariantDetailsRootFragment_MembersInjector(
      Provider<VariantDetailsRootContract.Presenter> presenterProvider,
      Provider<VariantDetailsNameFormatter> nameFormatterProvider,
      Provider<DimensionResolver> dimensionResolverProvider) {
    this.presenterProvider = presenterProvider;
    this.nameFormatterProvider = nameFormatterProvider;
    this.dimensionResolverProvider = dimensionResolverProvider;
  }

  /**
   * Static entry point that only wraps the three providers; nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<VariantDetailsRootFragment> create(
      Provider<VariantDetailsRootContract.Presenter> presenterProvider,
      Provider<VariantDetailsNameFormatter> nameFormatterProvider,
      Provider<DimensionResolver> dimensionResolverProvider) {
    return new VariantDetailsRootFragment_MembersInjector(presenterProvider, nameFormatterProvider, dimensionResolverProvider);
  }

  @Override
  public void injectMembers(VariantDetailsRootFragment instance) {
    // Each call asks every provider for a value afresh, so whether the fragment shares instances
    // with others depends on how each provider is scoped; fields are set in the order presenter,
    // formatter, resolver.
    injectPresenter(instance, presenterProvider.get());
    injectNameFormatter(instance, nameFormatterProvider.get());
    injectDimensionResolver(instance, dimensionResolverProvider.get());
  }

  /**
   * The annotation names the fully qualified fragment field that this setter writes.
   */
  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsRootFragment.presenter")
  public static void injectPresenter(VariantDetailsRootFragment instance,
      VariantDetailsRootContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsRootFragment.nameFormatter")
  public static void injectNameFormatter(VariantDetailsRootFragment instance,
      VariantDetailsNameFormatter nameFormatter) {
    instance.nameFormatter = nameFormatter;
  }

  @InjectedFieldSignature("com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsRootFragment.dimensionResolver")
  public static void injectDimensionResolver(VariantDetailsRootFragment instance,
      DimensionResolver dimensionResolver) {
    instance.dimensionResolver = dimensionResolver;
  }
}
