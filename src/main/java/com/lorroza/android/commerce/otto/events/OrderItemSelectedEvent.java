package com.lorroza.android.commerce.otto.events;

/**
 * Indicates an order item was selected.
 */
public class OrderItemSelectedEvent {
  /**
   * Stored exactly as given. A null order id is not rejected here.
   */
  public final String orderId;

  public OrderItemSelectedEvent(String orderId) {
    this.orderId = orderId;
  }
}
