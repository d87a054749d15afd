/*
 * Supplies ProductSubscriptionPlanModelConverter, a dependency-free converter taken by the
 * physical product converter factory. create() shares one factory, while get() constructs a fresh
 * converter each time.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

public final class ProductSubscriptionPlanModelConverter_Factory implements Factory<ProductSubscriptionPlanModelConverter> {
  @Override
  public ProductSubscriptionPlanModelConverter get() {
    return newInstance();
  }

  public static ProductSubscriptionPlanModelConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductSubscriptionPlanModelConverter newInstance() {
    return new ProductSubscriptionPlanModelConverter();
  }

  /**
   * JVM class initialization builds INSTANCE once, on first use.
   */
  private static final class InstanceHolder {
    private static final ProductSubscriptionPlanModelConverter_Factory INSTANCE = new ProductSubscriptionPlanModelConverter_Factory();
  }
}
