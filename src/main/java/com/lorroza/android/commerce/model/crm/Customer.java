/*
 * Holds one customer's profile, order totals, last used shipping and billing details, and related
 * tags, notes and subscriptions, with the scalar parts mapped to columns by ORMLite field
 * annotations. Each money total is split into a long amount column and a currency code column, and
 * the Money getters build a new object from that pair on every call. Shipping and billing
 * addresses are spread over street, city, region, postal code and country columns, with an
 * unmapped Address object cached on first read or on set. The tag, note and subscription lists
 * have no column annotation and are held only in memory.
 */
package com.lorroza.android.commerce.model.crm;

import com.j256.ormlite.field.DatabaseField;
import com.lorroza.android.commerce.model.Address;
import com.lorroza.android.money.Money;

import java.math.BigDecimal;
import java.util.List;

import org.joda.time.DateTime;

public class Customer {

    /*
    Customer Information
     */
    @DatabaseField(canBeNull = false, id = true, unique = true)
    private String id;
    @DatabaseField
    private String firstName;
    @DatabaseField
    private String lastName;
    /**
     * canBeNull = false makes this a NOT NULL column, so unlike the name columns a customer cannot
     * be stored without an email.
     */
    @DatabaseField(canBeNull = false)
    private String email;
    @DatabaseField
    private DateTime createdOn;
    /**
     * A primitive, so a new Customer reads false until setHasAccount is called; hasAccount() and
     * setHasAccount further down are its only accessors.
     */
    @DatabaseField
    private boolean hasAccount;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Joins the two names with one space by string concatenation, which writes a null part as the
     * text null: firstName null and lastName Smith give null Smith.
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    public DateTime getCreatedOn() {
        return createdOn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setCreatedOn(DateTime createdOn) {
        this.createdOn = createdOn;
    }

    /*
    Order Summary info
     */
    @DatabaseField
    private DateTime lastOrderSubmittedOn;
    /**
     * Whole-number amount of all orders; it only has meaning together with totalOrderCurrencyCode,
     * and setTotalOrder writes both at once.
     */
    @DatabaseField
    private long totalOrderAmount;
    @DatabaseField
    private String totalOrderCurrencyCode;
    @DatabaseField
    private long totalOrderRefundedAmount;
    @DatabaseField
    private String totalOrderRefundedCurrencyCode;
    @DatabaseField
    private int orderCount;
    /**
     * Average order value is kept like the totals, as a long plus a currency code, but its amount
     * and currency have separate setters further down, so both must be set for
     * getAverageOrderValue to carry a currency.
     */
    @DatabaseField
    private long averageOrderValue;
    @DatabaseField
    private String averageCurrencyCode;

    public DateTime getLastOrderSubmittedOn() {
        return lastOrderSubmittedOn;
    }

    public void setLastOrderSubmittedOn(DateTime lastOrderSubmittedOn) {
        this.lastOrderSubmittedOn = lastOrderSubmittedOn;
    }

    public long getTotalOrderAmount() {
        return totalOrderAmount;
    }

    /**
     * longValue drops any fraction of the Money value, so a total of 12.99 is stored as 12, and a
     * value beyond the long range keeps only its low-order bits. A null argument throws before
     * either column changes.
     */
    public void setTotalOrder(Money totalOrder) {
        this.totalOrderAmount = totalOrder.getValue().longValue();
        this.totalOrderCurrencyCode = totalOrder.getCurrency();
    }

    /**
     * Builds a new Money on each call; BigDecimal.valueOf(long) has scale zero, so a stored 12
     * comes back as 12 rather than 12.00, and a never-set total gives 0 with a null currency code.
     */
    public Money getTotalOrder() {
        return new Money(totalOrderCurrencyCode, BigDecimal.valueOf(totalOrderAmount));
    }

    public String getTotalOrderCurrencyCode() {
        return totalOrderCurrencyCode;
    }

    public long getTotalOrderRefundedAmount() {
        return totalOrderRefundedAmount;
    }

    /**
     * Same conversion as setTotalOrder, so a refund of 5.50 is stored as 5; its currency goes to
     * its own column and need not match the currency of the total.
     */
    public void setTotalOrderRefunded(Money totalOrderRefunded) {
        this.totalOrderRefundedAmount = totalOrderRefunded.getValue().longValue();
        this.totalOrderRefundedCurrencyCode = totalOrderRefunded.getCurrency();
    }

    /**
     * Built fresh from the refund amount and currency columns on each call, like getTotalOrder.
     */
    public Money getTotalOrderRefunded() {
        return new Money(totalOrderRefundedCurrencyCode, BigDecimal.valueOf(totalOrderRefundedAmount));
    }

    public String getTotalOrderRefundedCurrencyCode() {
        return totalOrderRefundedCurrencyCode;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /*
    Shipping Information
     */
    @DatabaseField
    private String lastUsedShippingFirstName;
    /**
     * The shipping name and phone columns sit outside Address and change only through their own
     * setters.
     */
    @DatabaseField
    private String lastUsedShippingLastName;
    @DatabaseField
    private String lastUsedShippingStreet1;
    @DatabaseField
    private String lastUsedShippingStreet2;
    @DatabaseField
    private String lastUsedShippingCity;
    @DatabaseField
    private String lastUsedShippingRegion;
    @DatabaseField
    private String lastUsedShippingPostalCode;
    @DatabaseField
    private String lastUsedShippingCountry;
    @DatabaseField
    private String lastUsedShippingPhone;

    /**
     * No column annotation, so ORMLite never reads or writes it; it caches the Address built from,
     * or handed to, the six shipping address columns.
     */
    private Address lastUsedShippingAddress;

    /**
     * Built from the columns on the first call only; null columns give an Address with null parts,
     * never a null result. After that the cached object is returned even if a single-column setter
     * below has changed a column.
     */
    public Address getLastUsedShippingAddress() {
        if (lastUsedShippingAddress == null) {
            lastUsedShippingAddress = new Address(lastUsedShippingStreet1,
                    lastUsedShippingStreet2, lastUsedShippingCity, lastUsedShippingRegion, lastUsedShippingPostalCode, lastUsedShippingCountry);
        }
        return lastUsedShippingAddress;
    }

    /**
     * Writes the six address parts to their columns and caches the given object itself, leaving
     * the name and phone columns as they were; a null argument throws at getStreet1 before
     * anything changes.
     */
    public void setLastUsedShippingAddress(Address lastUsedShippingAddress) {
        this.lastUsedShippingStreet1 = lastUsedShippingAddress.getStreet1();
        this.lastUsedShippingStreet2 = lastUsedShippingAddress.getStreet2();
        this.lastUsedShippingCity = lastUsedShippingAddress.getCity();
        this.lastUsedShippingRegion = lastUsedShippingAddress.getRegion();
        this.lastUsedShippingPostalCode = lastUsedShippingAddress.getPostalCode();
        this.lastUsedShippingCountry = lastUsedShippingAddress.getCountry();
        this.lastUsedShippingAddress = lastUsedShippingAddress;
    }

    public String getLastUsedShippingFirstName() {
        return lastUsedShippingFirstName;
    }

    public void setLastUsedShippingFirstName(String lastUsedShippingFirstName) {
        this.lastUsedShippingFirstName = lastUsedShippingFirstName;
    }

    public String getLastUsedShippingLastName() {
        return lastUsedShippingLastName;
    }

    public void setLastUsedShippingLastName(String lastUsedShippingLastName) {
        this.lastUsedShippingLastName = lastUsedShippingLastName;
    }

    public String getLastUsedShippingStreet1() {
        return lastUsedShippingStreet1;
    }

    /**
     * Changes only this column: if the cached Address already exists, getLastUsedShippingAddress
     * keeps returning the old street until setLastUsedShippingAddress is called. The other
     * single-part shipping setters behave the same way.
     */
    public void setLastUsedShippingStreet1(String lastUsedShippingStreet1) {
        this.lastUsedShippingStreet1 = lastUsedShippingStreet1;
    }

    public String getLastUsedShippingStreet2() {
        return lastUsedShippingStreet2;
    }

    public void setLastUsedShippingStreet2(String lastUsedShippingStreet2) {
        this.lastUsedShippingStreet2 = lastUsedShippingStreet2;
    }

    public String getLastUsedShippingCity() {
        return lastUsedShippingCity;
    }

    public void setLastUsedShippingCity(String lastUsedShippingCity) {
        this.lastUsedShippingCity = lastUsedShippingCity;
    }

    public String getLastUsedShippingRegion() {
        return lastUsedShippingRegion;
    }

    public void setLastUsedShippingRegion(String lastUsedShippingRegion) {
        this.lastUsedShippingRegion = lastUsedShippingRegion;
    }

    public String getLastUsedShippingPostalCode() {
        return lastUsedShippingPostalCode;
    }

    public void setLastUsedShippingPostalCode(String lastUsedShippingPostalCode) {
        this.lastUsedShippingPostalCode = lastUsedShippingPostalCode;
    }

    public String getLastUsedShippingCountry() {
        return lastUsedShippingCountry;
    }

    public void setLastUsedShippingCountry(String lastUsedShippingCountry) {
        this.lastUsedShippingCountry = lastUsedShippingCountry;
    }

    public String getLastUsedShippingPhone() {
        return lastUsedShippingPhone;
    }

    public void setLastUsedShippingPhone(String lastUsedShippingPhone) {
        this.lastUsedShippingPhone = lastUsedShippingPhone;
    }

    /*
    Billing Information
     */
    @DatabaseField
    private String lastUsedBillingFirstName;
    /**
     * As with shipping, the billing names and phone are not part of the billing Address.
     */
    @DatabaseField
    private String lastUsedBillingLastName;
    @DatabaseField
    private String lastUsedBillingStreet1;
    @DatabaseField
    private String lastUsedBillingStreet2;
    @DatabaseField
    private String lastUsedBillingCity;
    @DatabaseField
    private String lastUsedBillingRegion;
    @DatabaseField
    private String lastUsedBillingPostalCode;
    @DatabaseField
    private String lastUsedBillingCountry;
    @DatabaseField
    private String lastUsedBillingPhone;

    /**
     * Unmapped cache for the billing columns, kept exactly like lastUsedShippingAddress.
     */
    private Address lastUsedBillingAddress;

    /**
     * Built once from the billing columns; later single-column billing setters do not refresh it.
     */
    public Address getLastUsedBillingAddress() {
        if (lastUsedBillingAddress == null) {
            lastUsedBillingAddress = new Address(lastUsedBillingStreet1,
                    lastUsedBillingStreet2, lastUsedBillingCity, lastUsedBillingRegion, lastUsedBillingPostalCode, lastUsedBillingCountry);
        }
        return lastUsedBillingAddress;
    }

    /**
     * Copies the six parts and caches the given object; names and phone stay unchanged, and a null
     * argument throws before any column changes.
     */
    public void setLastUsedBillingAddress(Address lastUsedBillingAddress) {
        this.lastUsedBillingStreet1 = lastUsedBillingAddress.getStreet1();
        this.lastUsedBillingStreet2 = lastUsedBillingAddress.getStreet2();
        this.lastUsedBillingCity = lastUsedBillingAddress.getCity();
        this.lastUsedBillingRegion = lastUsedBillingAddress.getRegion();
        this.lastUsedBillingPostalCode = lastUsedBillingAddress.getPostalCode();
        this.lastUsedBillingCountry = lastUsedBillingAddress.getCountry();
        this.lastUsedBillingAddress = lastUsedBillingAddress;
    }

    public String getLastUsedBillingFirstName() {
        return lastUsedBillingFirstName;
    }

    public void setLastUsedBillingFirstName(String lastUsedBillingFirstName) {
        this.lastUsedBillingFirstName = lastUsedBillingFirstName;
    }

    public String getLastUsedBillingLastName() {
        return lastUsedBillingLastName;
    }

    public void setLastUsedBillingLastName(String lastUsedBillingLastName) {
        this.lastUsedBillingLastName = lastUsedBillingLastName;
    }

    public String getLastUsedBillingStreet1() {
        return lastUsedBillingStreet1;
    }

    /**
     * Changes only this column, so an already cached billing Address keeps its old street; the
     * other billing part setters behave the same way.
     */
    public void setLastUsedBillingStreet1(String lastUsedBillingStreet1) {
        this.lastUsedBillingStreet1 = lastUsedBillingStreet1;
    }

    public String getLastUsedBillingStreet2() {
        return lastUsedBillingStreet2;
    }

    public void setLastUsedBillingStreet2(String lastUsedBillingStreet2) {
        this.lastUsedBillingStreet2 = lastUsedBillingStreet2;
    }

    public String getLastUsedBillingCity() {
        return lastUsedBillingCity;
    }

    public void setLastUsedBillingCity(String lastUsedBillingCity) {
        this.lastUsedBillingCity = lastUsedBillingCity;
    }

    public String getLastUsedBillingRegion() {
        return lastUsedBillingRegion;
    }

    public void setLastUsedBillingRegion(String lastUsedBillingRegion) {
        this.lastUsedBillingRegion = lastUsedBillingRegion;
    }

    public String getLastUsedBillingPostalCode() {
        return lastUsedBillingPostalCode;
    }

    public void setLastUsedBillingPostalCode(String lastUsedBillingPostalCode) {
        this.lastUsedBillingPostalCode = lastUsedBillingPostalCode;
    }

    public String getLastUsedBillingCountry() {
        return lastUsedBillingCountry;
    }

    public void setLastUsedBillingCountry(String lastUsedBillingCountry) {
        this.lastUsedBillingCountry = lastUsedBillingCountry;
    }

    public String getLastUsedBillingPhone() {
        return lastUsedBillingPhone;
    }

    public void setLastUsedBillingPhone(String lastUsedBillingPhone) {
        this.lastUsedBillingPhone = lastUsedBillingPhone;
    }

    // Customer tags
    private List<CustomerTag> customerTags;

    /**
     * Not a database field, so a Customer loaded by ORMLite has null here until setCustomerTags is
     * called; the list is returned as held.
     */
    public List<CustomerTag> getCustomerTags() {
        return customerTags;
    }

    public void setCustomerTags(List<CustomerTag> customerTags) {
        this.customerTags = customerTags;
    }

    // Customer notes
    private List<CustomerNote> customerNotes;
    /**
     * Unmapped like the tags; stays null until setCustomerNotes supplies a list.
     */
    public List<CustomerNote> getCustomerNotes() { return customerNotes;}
    public void setCustomerNotes(List<CustomerNote> customerNotes) {
        this.customerNotes = customerNotes;
    }

    /**
     * The custom column definition declares a reference to the id column of the customerInfo table
     * with ON DELETE CASCADE, so where the database enforces it, deleting that row deletes this
     * one.
     */
    @DatabaseField(canBeNull = false, columnDefinition="VARCHAR NOT NULL REFERENCES `customerInfo`(`id`) ON DELETE CASCADE")
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /*
    Average Order Value
     */

    public Money getAverageOrderValue() { return new Money(averageCurrencyCode, BigDecimal.valueOf(averageOrderValue)); }
    /**
     * Amount and currency are set separately, with no Money setter; the amount is a raw long taken
     * as given.
     */
    public void setAverageOrderValue(long averageOrderValue) {this.averageOrderValue = averageOrderValue; }
    public void setAverageCurrencyCode(String currencyCode) {this.averageCurrencyCode = currencyCode; }

    /*
    Has Account Info
     */

    public boolean hasAccount() { return hasAccount; }
    public void setHasAccount(boolean hasAccount) {this.hasAccount = hasAccount;}

    // Subscriptions information
    private List<CustomerActiveSubscription> activeSummaries;

    /**
     * The getter and setSubscriptionActiveSummaries share the unmapped activeSummaries list, which
     * is null until set.
     */
    public List<CustomerActiveSubscription> getActiveSubscriptions() {
        return activeSummaries;
    }

    public void setSubscriptionActiveSummaries(List<CustomerActiveSubscription> active) {
        this.activeSummaries = active;
    }

    /**
     * Unmapped like the active list and filled only by setSubscriptionPastSummaries.
     */
    private List<CustomerPastSubscription> pastSummaries;

    public List<CustomerPastSubscription> getPastSubscriptions() {
        return pastSummaries;
    }

    public void setSubscriptionPastSummaries(List<CustomerPastSubscription> pastSummaries) {
        this.pastSummaries = pastSummaries;
    }
}
