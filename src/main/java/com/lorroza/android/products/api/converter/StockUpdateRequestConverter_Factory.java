/*
 * Supplies StockUpdateRequestConverter, the dependency-free end of the variant update chain,
 * through one shared stateless factory.
 */
package com.lorroza.android.products.api.converter;

import dagger.internal.Factory;

public final class StockUpdateRequestConverter_Factory implements Factory<StockUpdateRequestConverter> {
  @Override
  public StockUpdateRequestConverter get() {
    // A new converter is built per call, because sharing the factory does not make the converter a
    // singleton.
    return newInstance();
  }

  public static StockUpdateRequestConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StockUpdateRequestConverter newInstance() {
    return new StockUpdateRequestConverter();
  }

  private static final class InstanceHolder {
    private static final StockUpdateRequestConverter_Factory INSTANCE = new StockUpdateRequestConverter_Factory();
  }
}
