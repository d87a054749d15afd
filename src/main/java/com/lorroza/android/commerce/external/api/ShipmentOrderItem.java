package com.lorroza.android.commerce.external.api;

/**
 * One line of an {@link OrderShipment}: which order item ships, and how many of it.
 */
public class ShipmentOrderItem {
  private final String orderItemId;
  private final int quantity;

  public ShipmentOrderItem(String orderItemId, int quantity) {
    this.orderItemId = orderItemId;
    this.quantity = quantity;
  }
}
