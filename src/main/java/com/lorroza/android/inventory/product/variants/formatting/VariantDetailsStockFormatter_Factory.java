/*
 * Builds VariantDetailsStockFormatter instances from a color resolver and a string resolver. Both
 * Providers are stored at construction and read on every get(), color resolver first, before
 * newInstance calls the constructor. Each get() therefore returns a new formatter.
 */
package com.lorroza.android.inventory.product.variants.formatting;

import com.lorroza.android.resourcesresolver.ColorResolver;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantDetailsStockFormatter_Factory implements Factory<VariantDetailsStockFormatter> {
  private final Provider<ColorResolver> colorResolverProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public VariantDetailsStockFormatter_Factory(Provider<ColorResolver> colorResolverProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.colorResolverProvider = colorResolverProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public VariantDetailsStockFormatter get() {
    // If either Provider throws, get() fails before any formatter is constructed, and values are
    // passed on without null checks.
    return newInstance(colorResolverProvider.get(), stringResolverProvider.get());
  }

  public static VariantDetailsStockFormatter_Factory create(
      Provider<ColorResolver> colorResolverProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new VariantDetailsStockFormatter_Factory(colorResolverProvider, stringResolverProvider);
  }

  /**
   * The argument order of color resolver, then string resolver, must match
   * VariantDetailsStockFormatter's constructor.
   */
  public static VariantDetailsStockFormatter newInstance(ColorResolver colorResolver,
      StringResolver stringResolver) {
    return new VariantDetailsStockFormatter(colorResolver, stringResolver);
  }
}
