/*
 * A persisted record of one past subscription, whose money and billing period are stored as flat
 * columns and exposed as objects. getSubtotal and getBillingPeriod build a Money or BillingPeriod
 * from those columns on first call and cache it in an unpersisted field. setSubtotal and
 * setBillingPeriod write the columns and the cache together. The currency and subtotal value have
 * private setters, so outside this class they change only through setSubtotal.
 */
package com.lorroza.android.commerce.model.crm;

import com.j256.ormlite.field.DatabaseField;
import com.lorroza.android.money.Money;

import java.math.BigDecimal;

import org.joda.time.DateTime;

public class CustomerPastSubscription {

    @DatabaseField(canBeNull = false, id = true)
    private String id;
    @DatabaseField
    private String customerId;
    @DatabaseField
    private String subscribableName;
    @DatabaseField
    private BigDecimal subtotalValue;
    @DatabaseField
    private String currencyCode;
    @DatabaseField
    private int billingPeriodCadence;
    @DatabaseField
    private String billingPeriodTimePeriod;
    @DatabaseField
    private int numBillingCycles;
    @DatabaseField
    private int numCompletedBillingCycles;
    @DatabaseField
    private DateTime createdOn;
    @DatabaseField
    private DateTime lastActivityOn;
    @DatabaseField
    private String status;

    /**
     * Caches built from the columns. They carry no DatabaseField annotation, so they start null
     * after a row is loaded and are rebuilt on first read.
     */
    private Money subtotal;
    private BillingPeriod billingPeriod;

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

    private String getCurrencyCode() {
        return currencyCode;
    }

    private void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getSubtotalValue() {
        return subtotalValue;
    }

    private void setSubtotalValue(BigDecimal subtotalValue) {
        this.subtotalValue = subtotalValue;
    }

    /**
     * Builds the Money once from currencyCode and subtotalValue, then returns that same instance
     * on later calls.
     */
    public Money getSubtotal() {
        if (this.subtotal == null) {
            this.subtotal = new Money(currencyCode, subtotalValue);
        }
        return subtotal;
    }

    /**
     * Copies value and currency out of the argument and wraps them in a new Money, so the cache
     * and the columns hold the same pair. A null argument throws before anything changes.
     */
    public void setSubtotal(Money subtotal) {
        this.subtotalValue = subtotal.getValue();
        this.currencyCode = subtotal.getCurrency();
        this.subtotal = new Money(currencyCode, subtotalValue);
    }

    /**
     * On first call builds from the cadence and the stored time-period string via
     * TimePeriod.fromValue, then reuses that object.
     */
    public BillingPeriod getBillingPeriod() {
        if (this.billingPeriod == null) {
            this.billingPeriod = new BillingPeriod(billingPeriodCadence, BillingPeriod.TimePeriod.fromValue(billingPeriodTimePeriod));
        }
        return billingPeriod;
    }

    /**
     * Stores the time period by its enum constant name, which getBillingPeriod later passes to
     * TimePeriod.fromValue. Unlike setSubtotal, it keeps the caller's object as the cache.
     */
    public void setBillingPeriod(BillingPeriod billingPeriod) {
        this.billingPeriodCadence = billingPeriod.getCadence();
        this.billingPeriodTimePeriod = billingPeriod.getTimePeriod().name();
        this.billingPeriod = billingPeriod;
    }

    public int getBillingPeriodCadence() {
        return billingPeriodCadence;
    }

    /**
     * Updates only the column; a BillingPeriod already cached by getBillingPeriod or
     * setBillingPeriod is not rebuilt and keeps the old cadence. setBillingPeriodTimePeriod
     * behaves the same way.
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

    public int getNumBillingCycles() {
        return numBillingCycles;
    }

    public void setNumBillingCycles(int numBillingCycles) {
        this.numBillingCycles = numBillingCycles;
    }

    public int getNumCompletedBillingCycles() {
        return numCompletedBillingCycles;
    }

    public void setNumCompletedBillingCycles(int numCompletedBillingCycles) {
        this.numCompletedBillingCycles = numCompletedBillingCycles;
    }

    public DateTime getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(DateTime createdOn) {
        this.createdOn = createdOn;
    }

    public DateTime getLastActivityOn() {
        return lastActivityOn;
    }

    public void setLastActivityOn(DateTime lastActivityOn) {
        this.lastActivityOn = lastActivityOn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
