/*
 * Hands out OrderNoteListInfoFactory objects through Dagger's Factory interface. Each get() goes
 * through newInstance(), so every caller receives a newly constructed object.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import dagger.internal.Factory;

public final class OrderNoteListInfoFactory_Factory implements Factory<OrderNoteListInfoFactory> {
  @Override
  public OrderNoteListInfoFactory get() {
    return newInstance();
  }

  public static OrderNoteListInfoFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderNoteListInfoFactory newInstance() {
    return new OrderNoteListInfoFactory();
  }

  /**
   * Deferred initialization: INSTANCE is created once, the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final OrderNoteListInfoFactory_Factory INSTANCE = new OrderNoteListInfoFactory_Factory();
  }
}
