/*
 * Factory for the argument-free GiftCardRequestGenerator. create hands out one shared factory
 * instance through InstanceHolder, while each get constructs a new generator rather than reusing
 * one.
 */
package com.lorroza.android.commerce.business.giftcard;

import dagger.internal.Factory;

public final class GiftCardRequestGenerator_Factory implements Factory<GiftCardRequestGenerator> {
  @Override
  public GiftCardRequestGenerator get() {
    return newInstance();
  }

  public static GiftCardRequestGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GiftCardRequestGenerator newInstance() {
    return new GiftCardRequestGenerator();
  }

  private static final class InstanceHolder {
    private static final GiftCardRequestGenerator_Factory INSTANCE = new GiftCardRequestGenerator_Factory();
  }
}
