package com.lorroza.android.commerce.external.api;

import java.util.List;

/**
 * A shipment associated with an Order Fulfillment.
 */
public class OrderShipment {
  private final String shipDate;
  /**
   * carrier and carrierName are set separately, and nothing here checks that they agree.
   */
  private final ShippingCarrier carrier;
  private final String carrierName;
  private final String service;
  private final String trackingNumber;
  /**
   * trackingUrl is stored as given rather than built from carrier, so it may be null or differ
   * from the carrier's pattern.
   */
  private final String trackingUrl;
  private final List<ShipmentOrderItem> items;

  /**
   * Create a new {@link OrderShipment}.
   * @param shipDate The date this OrderShipment has been shipped.
   * @param carrier The carrier this shipment is shipped with.
   * @param carrierName The carrier's name.
   * @param service An extra description of this shipment.
   * @param trackingNumber The tracking number of this shipment.
   * @param trackingUrl The tracking URL of this shipment.
   * @param items A {@link List} of {@link ShipmentOrderItem}s that will be shipped.
   */
  public OrderShipment(String shipDate, ShippingCarrier carrier,
      String carrierName, String service, String trackingNumber, String trackingUrl,
      List<ShipmentOrderItem> items) {
    this.shipDate = shipDate;
    this.carrier = carrier;
    this.carrierName = carrierName;
    this.service = service;
    this.trackingNumber = trackingNumber;
    this.trackingUrl = trackingUrl;
    // The items list is kept by reference and is not copied.
    this.items = items;
  }
}
