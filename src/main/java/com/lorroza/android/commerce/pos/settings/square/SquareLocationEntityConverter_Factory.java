/*
 * SquareLocationEntityConverter takes no dependencies, so one shared factory serves every caller,
 * and each get() still builds a fresh converter.
 */
package com.lorroza.android.commerce.pos.settings.square;

import dagger.internal.Factory;

public final class SquareLocationEntityConverter_Factory implements Factory<SquareLocationEntityConverter> {
  @Override
  public SquareLocationEntityConverter get() {
    return newInstance();
  }

  public static SquareLocationEntityConverter_Factory create() {
    // The holder class loads on first use, so the single factory is created lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static SquareLocationEntityConverter newInstance() {
    return new SquareLocationEntityConverter();
  }

  private static final class InstanceHolder {
    private static final SquareLocationEntityConverter_Factory INSTANCE = new SquareLocationEntityConverter_Factory();
  }
}
