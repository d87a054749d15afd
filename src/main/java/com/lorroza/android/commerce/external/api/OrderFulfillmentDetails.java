package com.lorroza.android.commerce.external.api;

import java.util.List;

/**
 * An Order's fulfillment details.
 */
public class OrderFulfillmentDetails {
  /**
   * These fields have no getters in this class.
   */
  private final String orderId;
  private final boolean sendNotification;
  private final List<OrderShipment> shipments;

  /**
   * Creates a new {@link OrderFulfillmentDetails} object.
   * @param orderId The order's id.
   * @param sendNotification The flag determining whether a notification will be sent.
   * @param shipments A {@link List} of {@link OrderShipment} objects.
   */
  public OrderFulfillmentDetails(String orderId, boolean sendNotification,
      List<OrderShipment> shipments) {
    this.orderId = orderId;
    this.sendNotification = sendNotification;
    // The shipments list is kept by reference, so later changes to the caller's list show through.
    // A null list is stored as given.
    this.shipments = shipments;
  }
}
