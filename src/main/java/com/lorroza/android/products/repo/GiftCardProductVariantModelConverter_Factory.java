/*
 * Supplies GiftCardProductVariantModelConverter, which has no dependencies, so this stateless
 * factory is shared as one instance while get() still builds a new converter each call.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

public final class GiftCardProductVariantModelConverter_Factory implements Factory<GiftCardProductVariantModelConverter> {
  @Override
  public GiftCardProductVariantModelConverter get() {
    return newInstance();
  }

  public static GiftCardProductVariantModelConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GiftCardProductVariantModelConverter newInstance() {
    return new GiftCardProductVariantModelConverter();
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first create() call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final GiftCardProductVariantModelConverter_Factory INSTANCE = new GiftCardProductVariantModelConverter_Factory();
  }
}
