/*
 * Dagger factory for DiscountMapper, combining a StringResolver with a
 * ProductsAdapterItemFormatter from the product UI package. The providers are stored at
 * construction, and get resolves both and delegates to newInstance.
 */
package com.lorroza.android.commerce.ui.conversion;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.ui.product.ProductsAdapterItemFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountMapper_Factory implements Factory<DiscountMapper> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ProductsAdapterItemFormatter> productFormatterProvider;

  public DiscountMapper_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<ProductsAdapterItemFormatter> productFormatterProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.productFormatterProvider = productFormatterProvider;
  }

  @Override
  public DiscountMapper get() {
    // Each call resolves both providers and returns a new DiscountMapper, so a failure in either
    // provider surfaces here, at request time rather than at creation.
    return newInstance(stringResolverProvider.get(), productFormatterProvider.get());
  }

  public static DiscountMapper_Factory create(Provider<StringResolver> stringResolverProvider,
      Provider<ProductsAdapterItemFormatter> productFormatterProvider) {
    return new DiscountMapper_Factory(stringResolverProvider, productFormatterProvider);
  }

  /**
   * Static entry point that skips the providers entirely; the caller supplies ready instances.
   */
  public static DiscountMapper newInstance(StringResolver stringResolver,
      ProductsAdapterItemFormatter productFormatter) {
    return new DiscountMapper(stringResolver, productFormatter);
  }
}
