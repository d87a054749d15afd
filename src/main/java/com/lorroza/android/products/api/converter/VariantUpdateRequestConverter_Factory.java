/*
 * Builds VariantUpdateRequestConverter around a StockUpdateRequestConverter, linking the variant
 * step of the update chain to its stock step. create stores the provider unresolved, and get
 * resolves it and newInstance calls the constructor.
 */
package com.lorroza.android.products.api.converter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantUpdateRequestConverter_Factory implements Factory<VariantUpdateRequestConverter> {
  private final Provider<StockUpdateRequestConverter> stockUpdateConverterProvider;

  public VariantUpdateRequestConverter_Factory(Provider<StockUpdateRequestConverter> stockUpdateConverterProvider) {
    this.stockUpdateConverterProvider = stockUpdateConverterProvider;
  }

  @Override
  public VariantUpdateRequestConverter get() {
    // Resolving the provider here may itself build a new StockUpdateRequestConverter when it is
    // backed by StockUpdateRequestConverter_Factory.
    return newInstance(stockUpdateConverterProvider.get());
  }

  public static VariantUpdateRequestConverter_Factory create(
      Provider<StockUpdateRequestConverter> stockUpdateConverterProvider) {
    return new VariantUpdateRequestConverter_Factory(stockUpdateConverterProvider);
  }

  public static VariantUpdateRequestConverter newInstance(
      StockUpdateRequestConverter stockUpdateConverter) {
    return new VariantUpdateRequestConverter(stockUpdateConverter);
  }
}
