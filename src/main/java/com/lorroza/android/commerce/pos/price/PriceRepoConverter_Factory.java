/*
 * Creates PriceRepoConverter objects with its no-argument constructor. create returns one shared
 * factory from the lazily initialized InstanceHolder, while every get or newInstance call builds a
 * new converter.
 */
package com.lorroza.android.commerce.pos.price;

import dagger.internal.Factory;

public final class PriceRepoConverter_Factory implements Factory<PriceRepoConverter> {
  @Override
  public PriceRepoConverter get() {
    return newInstance();
  }

  public static PriceRepoConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PriceRepoConverter newInstance() {
    return new PriceRepoConverter();
  }

  private static final class InstanceHolder {
    private static final PriceRepoConverter_Factory INSTANCE = new PriceRepoConverter_Factory();
  }
}
