/*
 * Builds VariantUpdateRequestListConverter around a single VariantUpdateRequestConverter, the link
 * between ProductUpdateRequestConverter and VariantUpdateRequestConverter in the update chain. get
 * resolves the provider only when an instance is requested and passes the result to newInstance.
 */
package com.lorroza.android.products.api.converter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantUpdateRequestListConverter_Factory implements Factory<VariantUpdateRequestListConverter> {
  private final Provider<VariantUpdateRequestConverter> variantUpdateConverterProvider;

  public VariantUpdateRequestListConverter_Factory(
      Provider<VariantUpdateRequestConverter> variantUpdateConverterProvider) {
    this.variantUpdateConverterProvider = variantUpdateConverterProvider;
  }

  @Override
  public VariantUpdateRequestListConverter get() {
    // Each call builds a new list converter; whether the inner converter is also new depends on
    // the provider passed to create.
    return newInstance(variantUpdateConverterProvider.get());
  }

  public static VariantUpdateRequestListConverter_Factory create(
      Provider<VariantUpdateRequestConverter> variantUpdateConverterProvider) {
    return new VariantUpdateRequestListConverter_Factory(variantUpdateConverterProvider);
  }

  public static VariantUpdateRequestListConverter newInstance(
      VariantUpdateRequestConverter variantUpdateConverter) {
    return new VariantUpdateRequestListConverter(variantUpdateConverter);
  }
}
