/*
 * Supplies VariantDetailsPriceConverter through Dagger with a no-argument constructor. Every
 * create returns the same factory object, yet each get or newInstance call builds its own
 * converter.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.conversion;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VariantDetailsPriceConverter_Factory implements Factory<VariantDetailsPriceConverter> {
  @Override
  public VariantDetailsPriceConverter get() {
    return newInstance();
  }

  public static VariantDetailsPriceConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VariantDetailsPriceConverter newInstance() {
    return new VariantDetailsPriceConverter();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily and once, when the JVM first initializes this holder class through create.
     */
    private static final VariantDetailsPriceConverter_Factory INSTANCE = new VariantDetailsPriceConverter_Factory();
  }
}
