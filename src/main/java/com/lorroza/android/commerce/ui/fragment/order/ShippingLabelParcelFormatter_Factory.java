/*
 * Dagger factory whose get creates a new ShippingLabelParcelFormatter on every call, while create
 * returns one shared factory.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import dagger.internal.Factory;

public final class ShippingLabelParcelFormatter_Factory implements Factory<ShippingLabelParcelFormatter> {
  @Override
  public ShippingLabelParcelFormatter get() {
    return newInstance();
  }

  public static ShippingLabelParcelFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShippingLabelParcelFormatter newInstance() {
    return new ShippingLabelParcelFormatter();
  }

  /**
   * The holder class is initialized on the first create call, building the shared factory lazily.
   */
  private static final class InstanceHolder {
    private static final ShippingLabelParcelFormatter_Factory INSTANCE = new ShippingLabelParcelFormatter_Factory();
  }
}
