/*
 * Assembles a ProductEventLogger out of four narrower event loggers, each held as a Dagger
 * provider. The get method resolves all four providers and hands the results to newInstance, which
 * calls the constructor directly. The static create method wires the providers into a new factory,
 * and the parameter order is the same in the constructor, create and newInstance.
 */
package com.lorroza.android.inventory.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductEventLogger_Factory implements Factory<ProductEventLogger> {
  // No provider is resolved when the factory is constructed; each is read only inside get, so
  // building the factory creates no logger.
  private final Provider<ProductDetailsEventLogger> productDetailsEventLoggerProvider;

  private final Provider<ProductTypeSelectionEventLogger> productTypeSelectionLoggerProvider;

  private final Provider<ProductVariantsListEventLogger> productVariantsListEventLoggerProvider;

  private final Provider<ProductTagsAndCategoriesEventLogger> productTagsAndCategoriesEventLoggerProvider;

  public ProductEventLogger_Factory(
      Provider<ProductDetailsEventLogger> productDetailsEventLoggerProvider,
      Provider<ProductTypeSelectionEventLogger> productTypeSelectionLoggerProvider,
      Provider<ProductVariantsListEventLogger> productVariantsListEventLoggerProvider,
      Provider<ProductTagsAndCategoriesEventLogger> productTagsAndCategoriesEventLoggerProvider) {
    this.productDetailsEventLoggerProvider = productDetailsEventLoggerProvider;
    this.productTypeSelectionLoggerProvider = productTypeSelectionLoggerProvider;
    this.productVariantsListEventLoggerProvider = productVariantsListEventLoggerProvider;
    this.productTagsAndCategoriesEventLoggerProvider = productTagsAndCategoriesEventLoggerProvider;
  }

  @Override
  public ProductEventLogger get() {
    // Providers are resolved left to right in constructor order, so if one throws, the later ones
    // are never asked; each successful call yields a new ProductEventLogger.
    return newInstance(productDetailsEventLoggerProvider.get(), productTypeSelectionLoggerProvider.get(), productVariantsListEventLoggerProvider.get(), productTagsAndCategoriesEventLoggerProvider.get());
  }

  public static ProductEventLogger_Factory create(
      Provider<ProductDetailsEventLogger> productDetailsEventLoggerProvider,
      Provider<ProductTypeSelectionEventLogger> productTypeSelectionLoggerProvider,
      Provider<ProductVariantsListEventLogger> productVariantsListEventLoggerProvider,
      Provider<ProductTagsAndCategoriesEventLogger> productTagsAndCategoriesEventLoggerProvider) {
    return new ProductEventLogger_Factory(productDetailsEventLoggerProvider, productTypeSelectionLoggerProvider, productVariantsListEventLoggerProvider, productTagsAndCategoriesEventLoggerProvider);
  }

  public static ProductEventLogger newInstance(
      ProductDetailsEventLogger productDetailsEventLogger,
      ProductTypeSelectionEventLogger productTypeSelectionLogger,
      ProductVariantsListEventLogger productVariantsListEventLogger,
      ProductTagsAndCategoriesEventLogger productTagsAndCategoriesEventLogger) {
    // Being static, this lets code that already holds the four loggers build the composite without
    // going through any provider.
    return new ProductEventLogger(productDetailsEventLogger, productTypeSelectionLogger, productVariantsListEventLogger, productTagsAndCategoriesEventLogger);
  }
}
