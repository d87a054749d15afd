/*
 * Dagger factory that assembles ProductVariantDetailsConverter from four collaborators: a
 * VariantItemListConverter plus name, price and stock formatters for variant details. Providers
 * for all four are stored at construction and resolved only inside get(), so each request builds a
 * new converter from freshly obtained dependencies. newInstance() does the same construction from
 * plain objects.
 */
package com.lorroza.android.commerce.product.variants.converters;

import com.lorroza.android.commerce.product.variants.formatting.VariantDetailsNameFormatter;
import com.lorroza.android.commerce.product.variants.formatting.VariantDetailsPriceFormatter;
import com.lorroza.android.commerce.product.variants.formatting.VariantDetailsStockFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductVariantDetailsConverter_Factory implements Factory<ProductVariantDetailsConverter> {
  /**
   * The factory holds providers rather than instances, so dependencies are resolved only when
   * get() runs, not when the factory is created.
   */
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
    // Resolution order is item list converter, name formatter, price formatter, then stock
    // formatter. This mirrors the constructor's parameter order, and the two must stay in step if
    // either changes.
    return newInstance(itemListConverterProvider.get(), nameFormatterProvider.get(), priceFormatterProvider.get(), stockFormatterProvider.get());
  }

  public static ProductVariantDetailsConverter_Factory create(
      Provider<VariantItemListConverter> itemListConverterProvider,
      Provider<VariantDetailsNameFormatter> nameFormatterProvider,
      Provider<VariantDetailsPriceFormatter> priceFormatterProvider,
      Provider<VariantDetailsStockFormatter> stockFormatterProvider) {
    return new ProductVariantDetailsConverter_Factory(itemListConverterProvider, nameFormatterProvider, priceFormatterProvider, stockFormatterProvider);
  }

  public static ProductVariantDetailsConverter newInstance(
      VariantItemListConverter itemListConverter, VariantDetailsNameFormatter nameFormatter,
      VariantDetailsPriceFormatter priceFormatter, VariantDetailsStockFormatter stockFormatter) {
    // No checks are made here; any validation of the four arguments is left to the
    // ProductVariantDetailsConverter constructor.
    return new ProductVariantDetailsConverter(itemListConverter, nameFormatter, priceFormatter, stockFormatter);
  }
}
