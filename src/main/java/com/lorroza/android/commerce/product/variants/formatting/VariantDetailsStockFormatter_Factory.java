/*
 * Builds VariantDetailsStockFormatter instances for Dagger from a ColorResolver provider and a
 * StringResolver provider; get() resolves both on each call and passes them to newInstance, which
 * invokes the constructor.
 */
package com.lorroza.android.commerce.product.variants.formatting;

import com.lorroza.android.resolver.ColorResolver;
import com.lorroza.android.resolver.StringResolver;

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
    // Color resolver first, then string resolver, the order the constructor takes them; the pair
    // is fetched again for every formatter produced.
    return newInstance(colorResolverProvider.get(), stringResolverProvider.get());
  }

  public static VariantDetailsStockFormatter_Factory create(
      Provider<ColorResolver> colorResolverProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new VariantDetailsStockFormatter_Factory(colorResolverProvider, stringResolverProvider);
  }

  /**
   * Lets code holding both resolvers construct the formatter directly without providers.
   */
  public static VariantDetailsStockFormatter newInstance(ColorResolver colorResolver,
      StringResolver stringResolver) {
    return new VariantDetailsStockFormatter(colorResolver, stringResolver);
  }
}
