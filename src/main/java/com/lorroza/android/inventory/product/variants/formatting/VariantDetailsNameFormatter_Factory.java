/*
 * Builds VariantDetailsNameFormatter instances, each given one ColorResolver pulled from the
 * stored Provider when get() runs. create builds the factory and newInstance builds the formatter
 * directly.
 */
package com.lorroza.android.inventory.product.variants.formatting;

import com.lorroza.android.resourcesresolver.ColorResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantDetailsNameFormatter_Factory implements Factory<VariantDetailsNameFormatter> {
  private final Provider<ColorResolver> colorResolverProvider;

  public VariantDetailsNameFormatter_Factory(Provider<ColorResolver> colorResolverProvider) {
    this.colorResolverProvider = colorResolverProvider;
  }

  @Override
  public VariantDetailsNameFormatter get() {
    // The Provider is asked again on each call, and a new formatter is constructed every time.
    return newInstance(colorResolverProvider.get());
  }

  public static VariantDetailsNameFormatter_Factory create(
      Provider<ColorResolver> colorResolverProvider) {
    return new VariantDetailsNameFormatter_Factory(colorResolverProvider);
  }

  public static VariantDetailsNameFormatter newInstance(ColorResolver colorResolver) {
    return new VariantDetailsNameFormatter(colorResolver);
  }
}
