/*
 * Supplies VariantDetailsImageConverter through Dagger using its no-argument constructor. create
 * always returns one shared factory, while get and newInstance build a new converter on every
 * call.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.conversion;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VariantDetailsImageConverter_Factory implements Factory<VariantDetailsImageConverter> {
  @Override
  public VariantDetailsImageConverter get() {
    return newInstance();
  }

  public static VariantDetailsImageConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VariantDetailsImageConverter newInstance() {
    return new VariantDetailsImageConverter();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder only when create first touches it, so the shared factory is
     * made lazily and once.
     */
    private static final VariantDetailsImageConverter_Factory INSTANCE = new VariantDetailsImageConverter_Factory();
  }
}
