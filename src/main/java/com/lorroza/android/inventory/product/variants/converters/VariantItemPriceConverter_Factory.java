/*
 * Supplies VariantItemPriceConverter instances, which take no dependencies. The factory is one
 * shared instance held in InstanceHolder, but each get() still builds a new converter.
 */
package com.lorroza.android.inventory.product.variants.converters;

import dagger.internal.Factory;

public final class VariantItemPriceConverter_Factory implements Factory<VariantItemPriceConverter> {
  @Override
  public VariantItemPriceConverter get() {
    return newInstance();
  }

  public static VariantItemPriceConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VariantItemPriceConverter newInstance() {
    return new VariantItemPriceConverter();
  }

  /**
   * INSTANCE is created when create() first touches this holder, and class initialization ensures
   * that happens once.
   */
  private static final class InstanceHolder {
    private static final VariantItemPriceConverter_Factory INSTANCE = new VariantItemPriceConverter_Factory();
  }
}
