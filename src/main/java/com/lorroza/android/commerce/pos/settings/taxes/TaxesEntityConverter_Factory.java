/*
 * Builds a new TaxesEntityConverter on each get() with no dependencies; create always returns one
 * lazily created shared factory held in InstanceHolder.
 */
package com.lorroza.android.commerce.pos.settings.taxes;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaxesEntityConverter_Factory implements Factory<TaxesEntityConverter> {
  @Override
  public TaxesEntityConverter get() {
    return newInstance();
  }

  public static TaxesEntityConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxesEntityConverter newInstance() {
    return new TaxesEntityConverter();
  }

  // Java loads this holder on the first create(), which builds the shared factory once and in a
  // thread-safe way.
  private static final class InstanceHolder {
    private static final TaxesEntityConverter_Factory INSTANCE = new TaxesEntityConverter_Factory();
  }
}
