/*
 * Supplies VisibilityUpdateRequestConverter, which needs no dependencies and is the second input
 * ProductUpdateRequestConverter takes, through a single shared stateless factory.
 */
package com.lorroza.android.products.api.converter;

import dagger.internal.Factory;

public final class VisibilityUpdateRequestConverter_Factory implements Factory<VisibilityUpdateRequestConverter> {
  @Override
  public VisibilityUpdateRequestConverter get() {
    return newInstance();
  }

  public static VisibilityUpdateRequestConverter_Factory create() {
    // The same holder instance is returned on every call; sharing it works because the factory has
    // no fields.
    return InstanceHolder.INSTANCE;
  }

  public static VisibilityUpdateRequestConverter newInstance() {
    return new VisibilityUpdateRequestConverter();
  }

  private static final class InstanceHolder {
    private static final VisibilityUpdateRequestConverter_Factory INSTANCE = new VisibilityUpdateRequestConverter_Factory();
  }
}
