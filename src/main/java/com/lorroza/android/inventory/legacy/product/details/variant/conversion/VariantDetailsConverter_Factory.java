/*
 * Builds VariantDetailsConverter for Dagger from six part converters covering name, image, price,
 * stock, value and SKU. The providers are stored at construction. get resolves one of each and
 * passes them to newInstance, which calls the converter constructor. The six parameters have
 * distinct types, so an argument-order mistake fails to compile rather than silently swapping
 * parts.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.conversion;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VariantDetailsConverter_Factory implements Factory<VariantDetailsConverter> {
  // Nothing is resolved here; each provider is queried only when get runs.
  private final Provider<VariantDetailsNameConverter> nameConverterProvider;

  private final Provider<VariantDetailsImageConverter> imageConverterProvider;

  private final Provider<VariantDetailsPriceConverter> priceConverterProvider;

  private final Provider<VariantDetailsStockConverter> stockConverterProvider;

  private final Provider<VariantDetailsValueConverter> valueConverterProvider;

  private final Provider<VariantDetailsSkuConverter> skuConverterProvider;

  public VariantDetailsConverter_Factory(Provider<VariantDetailsNameConverter> nameConverterProvider,
      Provider<VariantDetailsImageConverter> imageConverterProvider,
      Provider<VariantDetailsPriceConverter> priceConverterProvider,
      Provider<VariantDetailsStockConverter> stockConverterProvider,
      Provider<VariantDetailsValueConverter> valueConverterProvider,
      Provider<VariantDetailsSkuConverter> skuConverterProvider) {
    this.nameConverterProvider = nameConverterProvider;
    this.imageConverterProvider = imageConverterProvider;
    this.priceConverterProvider = priceConverterProvider;
    this.stockConverterProvider = stockConverterProvider;
    this.valueConverterProvider = valueConverterProvider;
    this.skuConverterProvider = skuConverterProvider;
  }

  @Override
  public VariantDetailsConverter get() {
    // Every call produces a new VariantDetailsConverter. Its part converters are new or shared
    // according to how each provider is bound. For example, if the image, price, SKU and value
    // providers are the factories in this package, those parts are fresh objects on each call.
    return newInstance(nameConverterProvider.get(), imageConverterProvider.get(), priceConverterProvider.get(), stockConverterProvider.get(), valueConverterProvider.get(), skuConverterProvider.get());
  }

  public static VariantDetailsConverter_Factory create(
      Provider<VariantDetailsNameConverter> nameConverterProvider,
      Provider<VariantDetailsImageConverter> imageConverterProvider,
      Provider<VariantDetailsPriceConverter> priceConverterProvider,
      Provider<VariantDetailsStockConverter> stockConverterProvider,
      Provider<VariantDetailsValueConverter> valueConverterProvider,
      Provider<VariantDetailsSkuConverter> skuConverterProvider) {
    return new VariantDetailsConverter_Factory(nameConverterProvider, imageConverterProvider, priceConverterProvider, stockConverterProvider, valueConverterProvider, skuConverterProvider);
  }

  public static VariantDetailsConverter newInstance(VariantDetailsNameConverter nameConverter,
      VariantDetailsImageConverter imageConverter, VariantDetailsPriceConverter priceConverter,
      VariantDetailsStockConverter stockConverter, VariantDetailsValueConverter valueConverter,
      VariantDetailsSkuConverter skuConverter) {
    // Works without Dagger: passing the six converters by hand yields the same kind of object that
    // get would build.
    return new VariantDetailsConverter(nameConverter, imageConverter, priceConverter, stockConverter, valueConverter, skuConverter);
  }
}
