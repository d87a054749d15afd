/*
 * Builds ProductModelConverter objects for Dagger from providers of the digital, physical, service
 * and gift card product converters. It is the converter that ProductRepositoryImpl_Factory
 * receives, and it draws on the per-type converters built by the sibling factories. get() resolves
 * all four providers in order, and newInstance constructs a new ProductModelConverter each time.
 * As a result, a single get() here triggers one lookup per product kind.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductModelConverter_Factory implements Factory<ProductModelConverter> {
  private final Provider<DigitalProductModelConverter> digitalProductModelConverterProvider;

  private final Provider<PhysicalProductModelConverter> physicalProductModelConverterProvider;

  private final Provider<ServiceProductModelConverter> serviceProductModelConverterProvider;

  private final Provider<GiftCardProductModelConverter> giftCardProductModelConverterProvider;

  public ProductModelConverter_Factory(
      Provider<DigitalProductModelConverter> digitalProductModelConverterProvider,
      Provider<PhysicalProductModelConverter> physicalProductModelConverterProvider,
      Provider<ServiceProductModelConverter> serviceProductModelConverterProvider,
      Provider<GiftCardProductModelConverter> giftCardProductModelConverterProvider) {
    this.digitalProductModelConverterProvider = digitalProductModelConverterProvider;
    this.physicalProductModelConverterProvider = physicalProductModelConverterProvider;
    this.serviceProductModelConverterProvider = serviceProductModelConverterProvider;
    this.giftCardProductModelConverterProvider = giftCardProductModelConverterProvider;
  }

  @Override
  public ProductModelConverter get() {
    // All four providers are queried on every call, even if a caller only ever converts one
    // product kind, so building this converter always costs four lookups.
    return newInstance(digitalProductModelConverterProvider.get(), physicalProductModelConverterProvider.get(), serviceProductModelConverterProvider.get(), giftCardProductModelConverterProvider.get());
  }

  public static ProductModelConverter_Factory create(
      Provider<DigitalProductModelConverter> digitalProductModelConverterProvider,
      Provider<PhysicalProductModelConverter> physicalProductModelConverterProvider,
      Provider<ServiceProductModelConverter> serviceProductModelConverterProvider,
      Provider<GiftCardProductModelConverter> giftCardProductModelConverterProvider) {
    return new ProductModelConverter_Factory(digitalProductModelConverterProvider, physicalProductModelConverterProvider, serviceProductModelConverterProvider, giftCardProductModelConverterProvider);
  }

  /**
   * Direct path for callers that already have the four converters. get() ends up here too, so
   * construction stays in one place.
   */
  public static ProductModelConverter newInstance(
      DigitalProductModelConverter digitalProductModelConverter,
      PhysicalProductModelConverter physicalProductModelConverter,
      ServiceProductModelConverter serviceProductModelConverter,
      GiftCardProductModelConverter giftCardProductModelConverter) {
    return new ProductModelConverter(digitalProductModelConverter, physicalProductModelConverter, serviceProductModelConverter, giftCardProductModelConverter);
  }
}
