/*
 * Factory for the argument-free GiftCardRedemptionValidator. create always returns the one shared
 * factory held in InstanceHolder, but get builds a fresh validator on every call, so this factory
 * never shares validators.
 */
package com.lorroza.android.commerce.business.giftcard;

import dagger.internal.Factory;

public final class GiftCardRedemptionValidator_Factory implements Factory<GiftCardRedemptionValidator> {
  @Override
  public GiftCardRedemptionValidator get() {
    return newInstance();
  }

  public static GiftCardRedemptionValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GiftCardRedemptionValidator newInstance() {
    return new GiftCardRedemptionValidator();
  }

  private static final class InstanceHolder {
    private static final GiftCardRedemptionValidator_Factory INSTANCE = new GiftCardRedemptionValidator_Factory();
  }
}
