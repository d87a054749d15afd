/*
 * Builds VariantSheetConverter objects for Dagger: the factory keeps a StringResolver provider and
 * a ProductPriceFormatter provider, and each get() pulls one value from each and passes both to
 * newInstance, which calls the converter constructor.
 */
package com.lorroza.android.commerce.pos.variant;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.pos.common.ProductPriceFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantSheetConverter_Factory implements Factory<VariantSheetConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ProductPriceFormatter> productPriceFormatterProvider;

  public VariantSheetConverter_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<ProductPriceFormatter> productPriceFormatterProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.productPriceFormatterProvider = productPriceFormatterProvider;
  }

  @Override
  public VariantSheetConverter get() {
    // Both providers are asked again on every call, so whether the two dependencies are shared or
    // fresh is decided by those providers, not here; the argument order must match newInstance.
    return newInstance(stringResolverProvider.get(), productPriceFormatterProvider.get());
  }

  public static VariantSheetConverter_Factory create(
      Provider<StringResolver> stringResolverProvider,
      Provider<ProductPriceFormatter> productPriceFormatterProvider) {
    return new VariantSheetConverter_Factory(stringResolverProvider, productPriceFormatterProvider);
  }

  /**
   * Lets a caller build a converter from objects it already holds, without going through any
   * provider.
   */
  public static VariantSheetConverter newInstance(StringResolver stringResolver,
      ProductPriceFormatter productPriceFormatter) {
    return new VariantSheetConverter(stringResolver, productPriceFormatter);
  }
}
