/*
 * Holds one order as public fields: money totals, line items, shipping and billing details, notes,
 * the activity log, taxes, discounts, and channel and submission details. Fulfillment and payment
 * state are enums. The submission, fulfillment and cancellation times are kept as strings.
 */
package com.lorroza.android.commerce.external.api.model.order;

import com.lorroza.android.commerce.model.order.ChannelType;
import com.lorroza.android.commerce.model.order.Status;
import com.lorroza.android.commerce.model.order.SubmissionActorType;
import com.lorroza.android.money.Money;
import com.lorroza.android.squarespaceapi.model.SortField;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Model of CommerceOrder object
 */
public class CommerceOrder {
    public String id;
    public String orderNumber;
    /**
     * These four totals use the Money type imported from the money package. The taxes and
     * discounts lists hold entries whose amount uses the inventory Money type instead, so the two
     * types cannot be added together directly.
     */
    public Money grandTotal;
    public Money subtotal;
    public Money shippingTotal;
    public Money taxTotal;
    /**
     * The list fields start as empty ArrayLists, so code that builds an order can add to them or
     * iterate them without a null check. The other object fields start as null.
     */
    public List<CommerceOrderItem> items = new ArrayList<>();
    public CommerceShippingDetails shippingDetails;
    public String customerEmail;
    public String submittedOn;
    public Status fulfillmentState;
    public OrderPaymentState paymentState;
    public boolean isGiftCardOrder;
    public String websiteId;
    public CommerceSubscriptionDetails subscriptionDetails;
    public List<CommerceOrderNote> notes = new ArrayList<>();
    public List<CommerceOrderHistory> activityLog = new ArrayList<>();
    public CommerceBillingDetails billingDetails;
    public CommerceFormData formData;
    public List<CommerceOrderTax> taxes = new ArrayList<>();
    public List<CommerceOrderDiscount> discounts = new ArrayList<>();
    public boolean testMode;
    public String squarespaceExtensionName;
    public ChannelType channelType;
    public String channelName;
    public String externalOrderNumber;
    public SubmissionActorType submissionActorType;
    /**
     * fulfilledOn and cancelledOn are marked Nullable, so check them for null before use.
     */
    @Nullable
    public String fulfilledOn;
    @Nullable
    public String cancelledOn;

    /**
     * Static sort key named SUBMITTED_ON. It belongs to the class rather than to any one order.
     */
    public static final SortField SUBMITTED_ON = new SortField<>("SUBMITTED_ON");


}
