/*
 * Builds InventoryConverter instances for Dagger from a product-price formatter provider and a
 * string resolver provider. create stores the providers without resolving them. get resolves both
 * on each call and passes them to newInstance. newInstance alone calls the constructor, so it also
 * serves callers that already hold the dependencies.
 */
package com.lorroza.android.commerce.pos.inventory.list;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.pos.common.ProductPriceFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryConverter_Factory implements Factory<InventoryConverter> {
  private final Provider<ProductPriceFormatter> productPriceFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public InventoryConverter_Factory(Provider<ProductPriceFormatter> productPriceFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.productPriceFormatterProvider = productPriceFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public InventoryConverter get() {
    // The price formatter is resolved before the string resolver, matching the constructor's
    // parameter order.
    return newInstance(productPriceFormatterProvider.get(), stringResolverProvider.get());
  }

  public static InventoryConverter_Factory create(
      Provider<ProductPriceFormatter> productPriceFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new InventoryConverter_Factory(productPriceFormatterProvider, stringResolverProvider);
  }

  public static InventoryConverter newInstance(ProductPriceFormatter productPriceFormatter,
      StringResolver stringResolver) {
    return new InventoryConverter(productPriceFormatter, stringResolver);
  }
}
