/*
 * Supplies PurchaseFunnelCardConverter instances, which need no dependencies. create() always
 * returns one shared factory.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import dagger.internal.Factory;

public final class PurchaseFunnelCardConverter_Factory implements Factory<PurchaseFunnelCardConverter> {
  @Override
  public PurchaseFunnelCardConverter get() {
    // Each call constructs a new converter; only the factory is shared.
    return newInstance();
  }

  public static PurchaseFunnelCardConverter_Factory create() {
    // Hands back the single holder-held factory instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseFunnelCardConverter newInstance() {
    return new PurchaseFunnelCardConverter();
  }

  private static final class InstanceHolder {
    /**
     * Initialized on first access to InstanceHolder, under the JVM's class-initialization rules.
     */
    private static final PurchaseFunnelCardConverter_Factory INSTANCE = new PurchaseFunnelCardConverter_Factory();
  }
}
