/*
 * Supplies VariantDetailsSkuConverter through Dagger with a no-argument constructor. create hands
 * back one shared factory, but get and newInstance make a fresh converter per call.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.conversion;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VariantDetailsSkuConverter_Factory implements Factory<VariantDetailsSkuConverter> {
  @Override
  public VariantDetailsSkuConverter get() {
    return newInstance();
  }

  public static VariantDetailsSkuConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VariantDetailsSkuConverter newInstance() {
    return new VariantDetailsSkuConverter();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating this single factory until create first reads it.
     */
    private static final VariantDetailsSkuConverter_Factory INSTANCE = new VariantDetailsSkuConverter_Factory();
  }
}
