/*
 * Dagger factory for HtmlConverter, which takes no dependencies. create() returns one lazily held
 * shared factory, while get() builds a new converter on every call.
 */
package com.lorroza.android.commerce.product;

import dagger.internal.Factory;

public final class HtmlConverter_Factory implements Factory<HtmlConverter> {
  @Override
  public HtmlConverter get() {
    return newInstance();
  }

  public static HtmlConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HtmlConverter newInstance() {
    return new HtmlConverter();
  }

  private static final class InstanceHolder {
    private static final HtmlConverter_Factory INSTANCE = new HtmlConverter_Factory();
  }
}
