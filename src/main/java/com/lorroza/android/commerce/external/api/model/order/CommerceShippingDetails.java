/*
 * Holds how an order ships: the recipient, shipping-label flags and ids, the chosen option name,
 * rate type and instruction, and each shipment's carrier and tracking data.
 */
package com.lorroza.android.commerce.external.api.model.order;

import com.lorroza.android.commerce.external.api.model.shipping.ShippingRateType;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Model of CommerceShippingDetails object
 */
public class CommerceShippingDetails {
    public CommerceOrderCustomer customer;
    public boolean hideShippingLabels;
    public boolean requiresShipping;
    /**
     * These three fields are marked Nullable, so read them with a null check.
     */
    @Nullable
    public String shippingOptionName;
    @Nullable
    public String fulfillmentInstruction;
    @Nullable
    public ShippingRateType rateType;
    public boolean eligibleForShippingLabels;
    public List<String> shippingLabelIds;
    public List<Shipment> shipments;

    public static class Shipment {
        public String trackingNumber;
        public String carrierName;
        public String trackingUrl;
    }
}
