/*
 * Builds VariantDetailsNameFormatter instances for Dagger: get() pulls a ColorResolver from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package com.lorroza.android.commerce.product.variants.formatting;

import com.lorroza.android.resolver.ColorResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantDetailsNameFormatter_Factory implements Factory<VariantDetailsNameFormatter> {
  private final Provider<ColorResolver> colorResolverProvider;

  public VariantDetailsNameFormatter_Factory(Provider<ColorResolver> colorResolverProvider) {
    this.colorResolverProvider = colorResolverProvider;
  }

  @Override
  public VariantDetailsNameFormatter get() {
    // The provider is queried on every call, not when the factory is built, so each get() yields a
    // new formatter.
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
