/*
 * Supplies GiftCardProductModelConverter instances through Dagger's Factory contract. It holds
 * providers for the image, visibility and organization converters, the same three types the
 * digital and physical factories take, plus a gift card variant converter. get() resolves all four
 * providers and passes the results, in constructor order, to newInstance. newInstance constructs a
 * new converter on every call, with no caching. create() wraps the providers into a factory, and
 * newInstance is the constructor path when the dependencies are already at hand.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardProductModelConverter_Factory implements Factory<GiftCardProductModelConverter> {
  private final Provider<ProductImageModelConverter> productImageModelConverterProvider;

  private final Provider<ProductVisibilityModelConverter> productVisibilityModelConverterProvider;

  private final Provider<ProductOrganizationModelConverter> productOrganizationModelConverterProvider;

  /**
   * This is the only dependency this factory adds beyond the three common converters. Its own
   * factory in this package takes no inputs.
   */
  private final Provider<GiftCardProductVariantModelConverter> giftCardProductVariantModelConverterProvider;

  public GiftCardProductModelConverter_Factory(
      Provider<ProductImageModelConverter> productImageModelConverterProvider,
      Provider<ProductVisibilityModelConverter> productVisibilityModelConverterProvider,
      Provider<ProductOrganizationModelConverter> productOrganizationModelConverterProvider,
      Provider<GiftCardProductVariantModelConverter> giftCardProductVariantModelConverterProvider) {
    this.productImageModelConverterProvider = productImageModelConverterProvider;
    this.productVisibilityModelConverterProvider = productVisibilityModelConverterProvider;
    this.productOrganizationModelConverterProvider = productOrganizationModelConverterProvider;
    this.giftCardProductVariantModelConverterProvider = giftCardProductVariantModelConverterProvider;
  }

  @Override
  public GiftCardProductModelConverter get() {
    // Argument order must match the constructor's parameter order exactly, since newInstance
    // forwards them positionally. The four providers are queried left to right each time get() is
    // called.
    return newInstance(productImageModelConverterProvider.get(), productVisibilityModelConverterProvider.get(), productOrganizationModelConverterProvider.get(), giftCardProductVariantModelConverterProvider.get());
  }

  public static GiftCardProductModelConverter_Factory create(
      Provider<ProductImageModelConverter> productImageModelConverterProvider,
      Provider<ProductVisibilityModelConverter> productVisibilityModelConverterProvider,
      Provider<ProductOrganizationModelConverter> productOrganizationModelConverterProvider,
      Provider<GiftCardProductVariantModelConverter> giftCardProductVariantModelConverterProvider) {
    return new GiftCardProductModelConverter_Factory(productImageModelConverterProvider, productVisibilityModelConverterProvider, productOrganizationModelConverterProvider, giftCardProductVariantModelConverterProvider);
  }

  public static GiftCardProductModelConverter newInstance(
      ProductImageModelConverter productImageModelConverter,
      ProductVisibilityModelConverter productVisibilityModelConverter,
      ProductOrganizationModelConverter productOrganizationModelConverter,
      GiftCardProductVariantModelConverter giftCardProductVariantModelConverter) {
    // Builds a new converter per call, so repeated get() calls never return the same object from
    // this factory.
    return new GiftCardProductModelConverter(productImageModelConverter, productVisibilityModelConverter, productOrganizationModelConverter, giftCardProductVariantModelConverter);
  }
}
