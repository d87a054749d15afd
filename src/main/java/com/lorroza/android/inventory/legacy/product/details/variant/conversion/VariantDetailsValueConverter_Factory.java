/*
 * Supplies VariantDetailsValueConverter through Dagger with a no-argument constructor. create
 * returns a single shared factory, while each get or newInstance call constructs a separate
 * converter.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.conversion;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VariantDetailsValueConverter_Factory implements Factory<VariantDetailsValueConverter> {
  @Override
  public VariantDetailsValueConverter get() {
    return newInstance();
  }

  public static VariantDetailsValueConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VariantDetailsValueConverter newInstance() {
    return new VariantDetailsValueConverter();
  }

  private static final class InstanceHolder {
    /**
     * Built once, on the JVM's first initialization of this holder, which happens when create is
     * first called.
     */
    private static final VariantDetailsValueConverter_Factory INSTANCE = new VariantDetailsValueConverter_Factory();
  }
}
