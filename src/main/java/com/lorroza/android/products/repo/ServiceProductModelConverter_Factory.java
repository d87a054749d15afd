/*
 * Builds ServiceProductModelConverter instances for Dagger's object graph out of five converter
 * providers. The constructor or the static create method stores the providers. Each get call then
 * asks every provider for a value, in the fixed order image, visibility, organization,
 * subscription plan, variant. It passes those values to newInstance, which calls the converter's
 * constructor with them in the same order. Each get builds a new converter; whether its
 * dependencies are shared depends on how the providers are scoped.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProductModelConverter_Factory implements Factory<ServiceProductModelConverter> {
  /**
   * Providers are stored instead of resolved converters, so each dependency is fetched when get
   * runs and not when the factory is built.
   */
  private final Provider<ProductImageModelConverter> productImageModelConverterProvider;

  private final Provider<ProductVisibilityModelConverter> productVisibilityModelConverterProvider;

  private final Provider<ProductOrganizationModelConverter> productOrganizationModelConverterProvider;

  private final Provider<ProductSubscriptionPlanModelConverter> productSubscriptionPlanModelConverterProvider;

  private final Provider<ServiceProductVariantModelConverter> serviceProductVariantModelConverterProvider;

  /**
   * Only stores the five providers and calls none of them, so building the factory never builds a
   * converter. The parameter order must stay aligned with the arguments that get passes to
   * newInstance.
   */
  public ServiceProductModelConverter_Factory(
      Provider<ProductImageModelConverter> productImageModelConverterProvider, Provider<ProductVisibilityModelConverter> productVisibilityModelConverterProvider, Provider<ProductOrganizationModelConverter> productOrganizationModelConverterProvider, Provider<ProductSubscriptionPlanModelConverter> productSubscriptionPlanModelConverterProvider, Provider<ServiceProductVariantModelConverter> serviceProductVariantModelConverterProvider) {  
    this.productImageModelConverterProvider = productImageModelConverterProvider;
    this.productVisibilityModelConverterProvider = productVisibilityModelConverterProvider;
    this.productOrganizationModelConverterProvider = productOrganizationModelConverterProvider;
    this.productSubscriptionPlanModelConverterProvider = productSubscriptionPlanModelConverterProvider;
    this.serviceProductVariantModelConverterProvider = serviceProductVariantModelConverterProvider;
  }

  /**
   * Resolves all five providers from left to right, then constructs the converter. If any provider
   * throws, construction stops before newInstance runs.
   */
  @Override public ServiceProductModelConverter get() {  
    return newInstance(productImageModelConverterProvider.get(), productVisibilityModelConverterProvider.get(), productOrganizationModelConverterProvider.get(), productSubscriptionPlanModelConverterProvider.get(), serviceProductVariantModelConverterProvider.get());
  }

  /**
   * Static form of the constructor, with the same parameters in the same order; it wraps the
   * providers without resolving them.
   */
  public static ServiceProductModelConverter_Factory create(
      Provider<ProductImageModelConverter> productImageModelConverterProvider, Provider<ProductVisibilityModelConverter> productVisibilityModelConverterProvider, Provider<ProductOrganizationModelConverter> productOrganizationModelConverterProvider, Provider<ProductSubscriptionPlanModelConverter> productSubscriptionPlanModelConverterProvider, Provider<ServiceProductVariantModelConverter> serviceProductVariantModelConverterProvider) {  
    return new ServiceProductModelConverter_Factory(productImageModelConverterProvider, productVisibilityModelConverterProvider, productOrganizationModelConverterProvider, productSubscriptionPlanModelConverterProvider, serviceProductVariantModelConverterProvider);
  }

  /**
   * Builds the converter straight from already resolved dependencies, skipping the providers. The
   * argument order mirrors the ServiceProductModelConverter constructor.
   */
  public static ServiceProductModelConverter newInstance(ProductImageModelConverter productImageModelConverter, ProductVisibilityModelConverter productVisibilityModelConverter, ProductOrganizationModelConverter productOrganizationModelConverter, ProductSubscriptionPlanModelConverter productSubscriptionPlanModelConverter, ServiceProductVariantModelConverter serviceProductVariantModelConverter) {  
    return new ServiceProductModelConverter(productImageModelConverter, productVisibilityModelConverter, productOrganizationModelConverter, productSubscriptionPlanModelConverter, serviceProductVariantModelConverter);
  }
}
