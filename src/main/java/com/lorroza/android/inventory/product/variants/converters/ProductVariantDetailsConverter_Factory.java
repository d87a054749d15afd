/*
 * Supplies ProductVariantDetailsConverter objects to the Dagger graph by combining a variant item
 * list converter with name, price and stock formatters. create stores the four providers in a new
 * factory. Each get asks every provider for a value and passes the values to newInstance, which
 * runs the constructor. Nothing is cached, so two get calls give two separate converters. Whether
 * their inputs are shared depends on how those providers are scoped.
 */
package com.lorroza.android.inventory.product.variants.converters;

import com.lorroza.android.inventory.product.variants.formatting.VariantDetailsNameFormatter;
import com.lorroza.android.inventory.product.variants.formatting.VariantDetailsPriceFormatter;
import com.lorroza.android.inventory.product.variants.formatting.VariantDetailsStockFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductVariantDetailsConverter_Factory implements Factory<ProductVariantDetailsConverter> {
  private final Provider<VariantItemListConverter> itemListConverterProvider;

  private final Provider<VariantDetailsNameFormatter> nameFormatterProvider;

  private final Provider<VariantDetailsPriceFormatter> priceFormatterProvider;

  private final Provider<VariantDetailsStockFormatter> stockFormatterProvider;

  public ProductVariantDetailsConverter_Factory(
      Provider<VariantItemListConverter> itemListConverterProvider,
      Provider<VariantDetailsNameFormatter> nameFormatterProvider,
      Provider<VariantDetailsPriceFormatter> priceFormatterProvider,
      Provider<VariantDetailsStockFormatter> stockFormatterProvider) {
    this.itemListConverterProvider = itemListConverterProvider;
    this.nameFormatterProvider = nameFormatterProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.stockFormatterProvider = stockFormatterProvider;
  }

  @Override
  public ProductVariantDetailsConverter get() {
    // The argument order must match newInstance and the constructor. The four parameter types all
    // differ, so swapping two of them fails to compile rather than mixing up formatters.
    return newInstance(
        itemListConverterProvider.get(),
        nameFormatterProvider.get(),
        priceFormatterProvider.get(),
        stockFormatterProvider.get());
  }

  public static ProductVariantDetailsConverter_Factory create(
      Provider<VariantItemListConverter> itemListConverterProvider,
      Provider<VariantDetailsNameFormatter> nameFormatterProvider,
      Provider<VariantDetailsPriceFormatter> priceFormatterProvider,
      Provider<VariantDetailsStockFormatter> stockFormatterProvider) {
    return new ProductVariantDetailsConverter_Factory(
        itemListConverterProvider,
        nameFormatterProvider,
        priceFormatterProvider,
        stockFormatterProvider);
  }

  /**
   * Static entry point that builds the converter from values that are already resolved, without
   * going through any provider, in the same order the constructor takes them.
   */
  public static ProductVariantDetailsConverter newInstance(
      VariantItemListConverter itemListConverter,
      VariantDetailsNameFormatter nameFormatter,
      VariantDetailsPriceFormatter priceFormatter,
      VariantDetailsStockFormatter stockFormatter) {
    return new ProductVariantDetailsConverter(
        itemListConverter, nameFormatter, priceFormatter, stockFormatter);
  }
}
