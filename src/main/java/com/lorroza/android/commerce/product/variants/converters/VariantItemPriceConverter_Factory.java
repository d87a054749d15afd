/*
 * Dagger factory for VariantItemPriceConverter, a class built with no arguments. create() returns
 * a single shared factory from a lazily loaded holder, while get() and newInstance() each return a
 * separate new converter.
 */
package com.lorroza.android.commerce.product.variants.converters;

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

  private static final class InstanceHolder {
    private static final VariantItemPriceConverter_Factory INSTANCE = new VariantItemPriceConverter_Factory();
  }
}
