/*
 * Dagger factory for VariantItemListConverter, whose single dependency is the per-item
 * VariantItemConverter. The provider is stored on construction and queried in get(), which then
 * builds a new list converter through newInstance() each time it is called.
 */
package com.lorroza.android.commerce.product.variants.converters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantItemListConverter_Factory implements Factory<VariantItemListConverter> {
  private final Provider<VariantItemConverter> variantConverterProvider;

  public VariantItemListConverter_Factory(
      Provider<VariantItemConverter> variantConverterProvider) {
    this.variantConverterProvider = variantConverterProvider;
  }

  @Override
  public VariantItemListConverter get() {
    return newInstance(variantConverterProvider.get());
  }

  public static VariantItemListConverter_Factory create(
      Provider<VariantItemConverter> variantConverterProvider) {
    return new VariantItemListConverter_Factory(variantConverterProvider);
  }

  public static VariantItemListConverter newInstance(VariantItemConverter variantConverter) {
    // Constructs the converter directly with the given item converter; nothing is validated here.
    return new VariantItemListConverter(variantConverter);
  }
}
