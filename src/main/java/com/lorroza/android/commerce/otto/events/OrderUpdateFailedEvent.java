package com.lorroza.android.commerce.otto.events;

/**
 * Indicates an order update failed
 */
public class OrderUpdateFailedEvent {
  /**
   * Carries only a message id. No order id says which update failed.
   */
  public final int messageId;

  public OrderUpdateFailedEvent(int messageId) {
    this.messageId = messageId;
  }
}
