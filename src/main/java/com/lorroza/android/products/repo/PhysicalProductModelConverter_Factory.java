/*
 * Supplies PhysicalProductModelConverter instances through Dagger. It combines the image,
 * visibility and organization converter types also taken by the digital and gift card factories
 * with a subscription plan converter and a physical variant converter. get() resolves the five
 * providers in order and passes the results to newInstance, which calls the constructor, so each
 * get() returns a new converter. The variant converter has its own factory in this package, which
 * takes stock, size and weight converters, placing it one level below this one.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhysicalProductModelConverter_Factory implements Factory<PhysicalProductModelConverter> {
  private final Provider<ProductImageModelConverter> productImageModelConverterProvider;

  private final Provider<ProductVisibilityModelConverter> productVisibilityModelConverterProvider;

  private final Provider<ProductOrganizationModelConverter> productOrganizationModelConverterProvider;

  /**
   * Among the product converter factories here, only the physical one takes a subscription plan
   * converter.
   */
  private final Provider<ProductSubscriptionPlanModelConverter> productSubscriptionPlanModelConverterProvider;

  private final Provider<PhysicalProductVariantModelConverter> physicalProductVariantModelConverterProvider;

  public PhysicalProductModelConverter_Factory(
      Provider<ProductImageModelConverter> productImageModelConverterProvider,
      Provider<ProductVisibilityModelConverter> productVisibilityModelConverterProvider,
      Provider<ProductOrganizationModelConverter> productOrganizationModelConverterProvider,
      Provider<ProductSubscriptionPlanModelConverter> productSubscriptionPlanModelConverterProvider,
      Provider<PhysicalProductVariantModelConverter> physicalProductVariantModelConverterProvider) {
    this.productImageModelConverterProvider = productImageModelConverterProvider;
    this.productVisibilityModelConverterProvider = productVisibilityModelConverterProvider;
    this.productOrganizationModelConverterProvider = productOrganizationModelConverterProvider;
    this.productSubscriptionPlanModelConverterProvider = productSubscriptionPlanModelConverterProvider;
    this.physicalProductVariantModelConverterProvider = physicalProductVariantModelConverterProvider;
  }

  @Override
  public PhysicalProductModelConverter get() {
    // Makes five provider lookups per call, left to right. The order matters for which provider is
    // hit first if one throws.
    return newInstance(productImageModelConverterProvider.get(), productVisibilityModelConverterProvider.get(), productOrganizationModelConverterProvider.get(), productSubscriptionPlanModelConverterProvider.get(), physicalProductVariantModelConverterProvider.get());
  }

  public static PhysicalProductModelConverter_Factory create(
      Provider<ProductImageModelConverter> productImageModelConverterProvider,
      Provider<ProductVisibilityModelConverter> productVisibilityModelConverterProvider,
      Provider<ProductOrganizationModelConverter> productOrganizationModelConverterProvider,
      Provider<ProductSubscriptionPlanModelConverter> productSubscriptionPlanModelConverterProvider,
      Provider<PhysicalProductVariantModelConverter> physicalProductVariantModelConverterProvider) {
    return new PhysicalProductModelConverter_Factory(productImageModelConverterProvider, productVisibilityModelConverterProvider, productOrganizationModelConverterProvider, productSubscriptionPlanModelConverterProvider, physicalProductVariantModelConverterProvider);
  }

  /**
   * Usable without Dagger: a caller holding the five converters gets the same kind of object get()
   * would build from them.
   */
  public static PhysicalProductModelConverter newInstance(
      ProductImageModelConverter productImageModelConverter,
      ProductVisibilityModelConverter productVisibilityModelConverter,
      ProductOrganizationModelConverter productOrganizationModelConverter,
      ProductSubscriptionPlanModelConverter productSubscriptionPlanModelConverter,
      PhysicalProductVariantModelConverter physicalProductVariantModelConverter) {
    return new PhysicalProductModelConverter(productImageModelConverter, productVisibilityModelConverter, productOrganizationModelConverter, productSubscriptionPlanModelConverter, physicalProductVariantModelConverter);
  }
}
