/*
 * A persisted summary of one order, stored as flat columns with plain accessors and no derived
 * values. Each total is split into a long amount and a currency string, one pair for the grand
 * total and one for the refunded total.
 */
package com.lorroza.android.commerce.model.crm;

import com.j256.ormlite.field.DatabaseField;

import org.joda.time.DateTime;

public class CustomerSubscriptionOrderSummary {

    /**
     * Primary key, so it must be set before saving, since the column is not null.
     */
    @DatabaseField(canBeNull = false, id = true)
    private String id;
    /**
     * Stored as a plain string rather than an ORMLite foreign reference, so nothing here checks
     * that it matches a saved customer.
     */
    @DatabaseField
    private String customerId;
    @DatabaseField
    private DateTime submittedOn;
    @DatabaseField
    private String orderNumber;
    @DatabaseField
    private String fulfillmentState;
    /**
     * Amount and currency are independent fields; setting one never updates the other, so callers
     * must set both of each pair.
     */
    @DatabaseField
    private long grandTotalValue;
    @DatabaseField
    private String grandTotalCurrencyCode;
    @DatabaseField
    private long refundedTotalValue;
    @DatabaseField
    private String refundedTotalCurrency;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public DateTime getSubmittedOn() {
        return submittedOn;
    }

    public void setSubmittedOn(DateTime submittedOn) {
        this.submittedOn = submittedOn;
    }

    public String getFulfillmentState() {
        return fulfillmentState;
    }

    public void setFulfillmentState(String fulfillmentState) {
        this.fulfillmentState = fulfillmentState;
    }

    public long getGrandTotalValue() {
        return grandTotalValue;
    }

    public void setGrandTotalValue(long grandTotalValue) {
        this.grandTotalValue = grandTotalValue;
    }

    public String getGrandTotalCurrencyCode() {
        return grandTotalCurrencyCode;
    }

    public void setGrandTotalCurrencyCode(String grandTotalCurrencyCode) {
        this.grandTotalCurrencyCode = grandTotalCurrencyCode;
    }

    public long getRefundedTotalValue() {
        return refundedTotalValue;
    }

    public void setRefundedTotalValue(long refundedTotalValue) {
        this.refundedTotalValue = refundedTotalValue;
    }

    public String getRefundedTotalCurrency() {
        return refundedTotalCurrency;
    }

    public void setRefundedTotalCurrency(String refundedTotalCurrency) {
        this.refundedTotalCurrency = refundedTotalCurrency;
    }
}
