/*
 * Factory for GiftCardRedemptionRepoConverter, whose constructor takes no arguments. The factory
 * itself is a single lazily created instance held in InstanceHolder, while each get returns a new
 * converter.
 */
package com.lorroza.android.commerce.business.giftcard;

import dagger.internal.Factory;

public final class GiftCardRedemptionRepoConverter_Factory implements Factory<GiftCardRedemptionRepoConverter> {
  @Override
  public GiftCardRedemptionRepoConverter get() {
    return newInstance();
  }

  public static GiftCardRedemptionRepoConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GiftCardRedemptionRepoConverter newInstance() {
    return new GiftCardRedemptionRepoConverter();
  }

  private static final class InstanceHolder {
    private static final GiftCardRedemptionRepoConverter_Factory INSTANCE = new GiftCardRedemptionRepoConverter_Factory();
  }
}
