/*
 * Builds DigitalProductModelConverter objects for Dagger by holding one Provider for each of its
 * three converter dependencies. Each call to get() pulls a value from every provider and hands
 * them to newInstance. newInstance calls the constructor directly, so every get() yields a fresh
 * converter. create() wraps a set of providers into a factory. newInstance lets callers that
 * already hold the three converters skip the providers altogether.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigitalProductModelConverter_Factory implements Factory<DigitalProductModelConverter> {
  /**
   * Providers are stored rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<ProductImageModelConverter> productImageModelConverterProvider;

  private final Provider<ProductVisibilityModelConverter> productVisibilityModelConverterProvider;

  private final Provider<ProductOrganizationModelConverter> productOrganizationModelConverterProvider;

  public DigitalProductModelConverter_Factory(
      Provider<ProductImageModelConverter> productImageModelConverterProvider,
      Provider<ProductVisibilityModelConverter> productVisibilityModelConverterProvider,
      Provider<ProductOrganizationModelConverter> productOrganizationModelConverterProvider) {
    this.productImageModelConverterProvider = productImageModelConverterProvider;
    this.productVisibilityModelConverterProvider = productVisibilityModelConverterProvider;
    this.productOrganizationModelConverterProvider = productOrganizationModelConverterProvider;
  }

  @Override
  public DigitalProductModelConverter get() {
    // Java evaluates these arguments left to right, so the image, visibility and organization
    // providers are queried in that order. An exception from one stops the build before the later
    // providers are touched.
    return newInstance(productImageModelConverterProvider.get(), productVisibilityModelConverterProvider.get(), productOrganizationModelConverterProvider.get());
  }

  public static DigitalProductModelConverter_Factory create(
      Provider<ProductImageModelConverter> productImageModelConverterProvider,
      Provider<ProductVisibilityModelConverter> productVisibilityModelConverterProvider,
      Provider<ProductOrganizationModelConverter> productOrganizationModelConverterProvider) {
    return new DigitalProductModelConverter_Factory(productImageModelConverterProvider, productVisibilityModelConverterProvider, productOrganizationModelConverterProvider);
  }

  public static DigitalProductModelConverter newInstance(
      ProductImageModelConverter productImageModelConverter,
      ProductVisibilityModelConverter productVisibilityModelConverter,
      ProductOrganizationModelConverter productOrganizationModelConverter) {
    return new DigitalProductModelConverter(productImageModelConverter, productVisibilityModelConverter, productOrganizationModelConverter);
  }
}
