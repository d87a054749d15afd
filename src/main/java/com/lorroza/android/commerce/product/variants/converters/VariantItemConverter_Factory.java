/*
 * Dagger factory for VariantItemConverter, which combines name, price and stock converters for a
 * single variant item. It keeps one provider per dependency. On get() it resolves name, price and
 * stock in that order before passing them to newInstance().
 */
package com.lorroza.android.commerce.product.variants.converters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantItemConverter_Factory implements Factory<VariantItemConverter> {
  private final Provider<VariantItemNameConverter> nameConverterProvider;

  private final Provider<VariantItemPriceConverter> priceConverterProvider;

  private final Provider<VariantItemStockConverter> stockConverterProvider;

  public VariantItemConverter_Factory(Provider<VariantItemNameConverter> nameConverterProvider,
      Provider<VariantItemPriceConverter> priceConverterProvider,
      Provider<VariantItemStockConverter> stockConverterProvider) {
    this.nameConverterProvider = nameConverterProvider;
    this.priceConverterProvider = priceConverterProvider;
    this.stockConverterProvider = stockConverterProvider;
  }

  @Override
  public VariantItemConverter get() {
    // Each of the three providers is asked again on every call, so a new VariantItemConverter may
    // still share its sub-converters if their bindings are scoped.
    return newInstance(nameConverterProvider.get(), priceConverterProvider.get(), stockConverterProvider.get());
  }

  public static VariantItemConverter_Factory create(
      Provider<VariantItemNameConverter> nameConverterProvider,
      Provider<VariantItemPriceConverter> priceConverterProvider,
      Provider<VariantItemStockConverter> stockConverterProvider) {
    return new VariantItemConverter_Factory(nameConverterProvider, priceConverterProvider, stockConverterProvider);
  }

  public static VariantItemConverter newInstance(VariantItemNameConverter nameConverter,
      VariantItemPriceConverter priceConverter, VariantItemStockConverter stockConverter) {
    // Argument order must follow the constructor: name, then price, then stock.
    return new VariantItemConverter(nameConverter, priceConverter, stockConverter);
  }
}
