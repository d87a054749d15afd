/*
 * Builds VariantItemConverter instances from Providers for its name, price and stock converters.
 * The Providers are stored at construction. Each get() pulls one value from each, in name, price,
 * stock order, and hands them to newInstance, which calls the constructor, so every get() yields a
 * new converter.
 */
package com.lorroza.android.inventory.product.variants.converters;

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
    // All three Providers are resolved again on each call, so whether the sub-converters are
    // shared depends on how those Providers behave.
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
    // The argument order of name, price, then stock must match VariantItemConverter's constructor.
    return new VariantItemConverter(nameConverter, priceConverter, stockConverter);
  }
}
