/*
 * Holds one active subscription of a customer, with its name, price, billing period, cycle counts
 * and dates mapped to columns by ORMLite annotations. The price and the billing period are each
 * kept twice: as persisted primitive columns, and as an unmapped object (a Money subtotal, a
 * BillingPeriod) that is built lazily from the columns on first read or replaced on set. Writing
 * through setSubtotal or setBillingPeriod updates both forms together, while the column-level
 * billing period setters change only the columns.
 */
package com.lorroza.android.commerce.model.crm;

import com.j256.ormlite.field.DatabaseField;
import com.lorroza.android.money.Money;

import java.math.BigDecimal;

import org.joda.time.DateTime;

public class CustomerActiveSubscription {
    /**
     * Primary key of the row; it may not be null.
     */
    @DatabaseField(canBeNull = false, id=true)
    private String id;
    @DatabaseField
    private String customerId;
    // The name of the subscription
    @DatabaseField
    private String subscribableName;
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

    public String getSubscribableName() {
        return subscribableName;
    }

    public void setSubscribableName(String subscribableName) {
        this.subscribableName = subscribableName;
    }

    // Monetary Stuff

    // Here is our monetary value
    private Money subtotal;

    // These two fields hold up our monetary value
    @DatabaseField
    private String currencyCode;
    private String getCurrencyCode(){
        return this.currencyCode;
    }
    private void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
    /**
     * Kept as a BigDecimal, so unlike the long totals in Customer, the fractional part survives a
     * save.
     */
    @DatabaseField
    private BigDecimal subtotalValue;
    private BigDecimal getSubtotalValue() { return subtotalValue; }
    private void setSubtotalValue(BigDecimal value) { this.subtotalValue = value; }

    // Handle subtotal
    public void setSubtotal(Money value) {
        // Writes both columns before caching the object; a null argument throws here before any
        // field changes.
        this.subtotalValue = value.getValue();
        this.currencyCode = value.getCurrency();
        this.subtotal = value;
    }
    public Money getSubtotal() {
        // Built once from the two columns and then reused; a row with no stored values passes
        // nulls to Money.
        if (subtotal == null) {
            subtotal = new Money(currencyCode, subtotalValue);
        }
        return subtotal;
    }

    // Used for accessing a Subscription's billing period
    private BillingPeriod billingPeriod;

    public BillingPeriod getBillingPeriod() {
        if (billingPeriod == null) {
            // The time period string stored by setBillingPeriod via name() is turned back into the
            // enum by fromValue.
            billingPeriod = new BillingPeriod(billingPeriodCadence, BillingPeriod.TimePeriod.fromValue(billingPeriodTimePeriod));
        }
        return billingPeriod;
    }

    @DatabaseField
    private int billingPeriodCadence;
    @DatabaseField
    private String billingPeriodTimePeriod;

    public void setBillingPeriod(BillingPeriod billingPeriod) {
        // A null period throws here before any change, but a null time period throws at name()
        // only after the cadence column has already been updated.
        this.billingPeriodCadence = billingPeriod.getCadence();
        this.billingPeriodTimePeriod = billingPeriod.getTimePeriod().name();

        this.billingPeriod = billingPeriod;
    }

    public int getBillingPeriodCadence() {
        return billingPeriodCadence;
    }

    /**
     * Changes only the column: a BillingPeriod already cached is not rebuilt, so getBillingPeriod
     * keeps the old cadence. setBillingPeriodTimePeriod behaves the same way.
     */
    public void setBillingPeriodCadence(int billingPeriodCadence) {
        this.billingPeriodCadence = billingPeriodCadence;
    }

    public String getBillingPeriodTimePeriod() {
        return billingPeriodTimePeriod;
    }

    public void setBillingPeriodTimePeriod(String billingPeriodTimePeriod) {
        this.billingPeriodTimePeriod = billingPeriodTimePeriod;
    }

    // The number of billing cycles for the subscription
    @DatabaseField
    private int numBillingCycles;

    public int getNumBillingCycles() {
        return numBillingCycles;
    }
    public void setNumBillingCycles(int numBillingCycles) {
        this.numBillingCycles = numBillingCycles;
    }

    // The number of cycles that have currently been completed
    @DatabaseField
    private int numCompletedBillingCycles;

    public int getNumCompletedBillingCycles() {
        return numCompletedBillingCycles;
    }
    public void setNumCompletedBillingCycles(int numCompletedBillingCycles) {
        this.numCompletedBillingCycles = numCompletedBillingCycles;
    }

    // The date the subscription renews
    @DatabaseField
    private DateTime renewsOn;

    @DatabaseField
    private DateTime createdOn;

    public DateTime getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(DateTime createdOn) {
        this.createdOn = createdOn;
    }

    public DateTime getRenewsOn() {
        return renewsOn;
    }

    public void setRenewsOn(DateTime renewsOn) {
        this.renewsOn = renewsOn;
    }
}
