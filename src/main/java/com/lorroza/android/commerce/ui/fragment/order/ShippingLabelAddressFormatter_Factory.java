/*
 * Dagger factory whose get creates a new ShippingLabelAddressFormatter on every call, while create
 * returns one shared factory instance.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import dagger.internal.Factory;

public final class ShippingLabelAddressFormatter_Factory implements Factory<ShippingLabelAddressFormatter> {
  @Override
  public ShippingLabelAddressFormatter get() {
    return newInstance();
  }

  public static ShippingLabelAddressFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShippingLabelAddressFormatter newInstance() {
    return new ShippingLabelAddressFormatter();
  }

  /**
   * The holder class is initialized on first use of create, so the shared factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final ShippingLabelAddressFormatter_Factory INSTANCE = new ShippingLabelAddressFormatter_Factory();
  }
}
