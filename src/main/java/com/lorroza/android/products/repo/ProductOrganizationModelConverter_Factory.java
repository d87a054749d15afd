/*
 * Supplies ProductOrganizationModelConverter, which takes no dependencies; create() returns one
 * shared, stateless factory, while get() and newInstance() each construct a new converter.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

public final class ProductOrganizationModelConverter_Factory implements Factory<ProductOrganizationModelConverter> {
  @Override
  public ProductOrganizationModelConverter get() {
    return newInstance();
  }

  public static ProductOrganizationModelConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductOrganizationModelConverter newInstance() {
    return new ProductOrganizationModelConverter();
  }

  /**
   * The nested class delays creating INSTANCE until create() first reads it, and class
   * initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final ProductOrganizationModelConverter_Factory INSTANCE = new ProductOrganizationModelConverter_Factory();
  }
}
