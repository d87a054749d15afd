/*
 * Supplies PopularContentCardConverter instances, which take no dependencies. One shared factory
 * object is reused for every create() call.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import dagger.internal.Factory;

public final class PopularContentCardConverter_Factory implements Factory<PopularContentCardConverter> {
  @Override
  public PopularContentCardConverter get() {
    // A new converter on each call; only the factory itself is shared.
    return newInstance();
  }

  public static PopularContentCardConverter_Factory create() {
    // Returns the same factory instance every time, so no provider state is involved.
    return InstanceHolder.INSTANCE;
  }

  public static PopularContentCardConverter newInstance() {
    return new PopularContentCardConverter();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first accessed, following standard JVM class initialization.
     */
    private static final PopularContentCardConverter_Factory INSTANCE = new PopularContentCardConverter_Factory();
  }
}
