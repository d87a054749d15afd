/*
 * Builds VariantItemListConverter instances, each wrapping one VariantItemConverter taken from the
 * stored Provider when get() runs. create and newInstance are static paths to the factory and to
 * the converter.
 */
package com.lorroza.android.inventory.product.variants.converters;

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
    // The Provider is called once per get(), and a new list converter is made every time.
    return newInstance(variantConverterProvider.get());
  }

  public static VariantItemListConverter_Factory create(
      Provider<VariantItemConverter> variantConverterProvider) {
    return new VariantItemListConverter_Factory(variantConverterProvider);
  }

  public static VariantItemListConverter newInstance(VariantItemConverter variantConverter) {
    return new VariantItemListConverter(variantConverter);
  }
}
