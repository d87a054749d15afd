/*
 * Converts between one order and the flat columns ORMLite stores: typed getters rebuild enums,
 * Money and Address values from stored strings and numbers, and setters break them apart again.
 * Status, ChannelType and SubmissionActorType are stored through getValue() and read through
 * Companion.fromValue, while OrderPaymentState and ShippingRateType go through name() and valueOf.
 * The enum and address setters accept null and clear their columns, whereas the Money setters and
 * setPaginationType need a non-null argument. The seven child lists are plain fields that start
 * empty and change only through their setters or the lists their getters hand out.
 */
package com.lorroza.android.commerce.model.order;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.lorroza.android.commerce.business.order.OrderPaginationType;
import com.lorroza.android.commerce.db.entities.OrderDiscountEntity;
import com.lorroza.android.commerce.db.entities.OrderHistoryEntity;
import com.lorroza.android.commerce.db.entities.OrderNoteEntity;
import com.lorroza.android.commerce.db.entities.OrderTaxEntity;
import com.lorroza.android.commerce.external.api.model.order.OrderPaymentState;
import com.lorroza.android.commerce.external.api.model.shipping.ShippingRateType;
import com.lorroza.android.commerce.model.Address;
import com.lorroza.android.squarespaceapi.inventory.model.Money;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Flat ORMLite row of the `order` table. Each Money is stored as an amount column in minor units
 * plus a currency column, each Address as one column per part, and each enum as its string. The
 * child lists (items, notes, taxes, discounts, histories, payments, form fields) live in their own
 * tables, keyed by the order id, and are not columns.
 */
@DatabaseTable(tableName = "order")
public class Order {

    /**
     * Not generated, so setId must supply the key before the row is saved.
     */
    @DatabaseField(canBeNull = false, id = true)
    private String id;
    /**
     * OrderDao filters on these three columns by name.
     */
    @DatabaseField(canBeNull = false)
    private String paginationTypeString;
    /**
     * Holds Status.getValue(), not the constant name; getStatus and setStatus do the conversion.
     */
    @DatabaseField
    private String statusValue;
    @DatabaseField
    private String channelTypeValue;
    @DatabaseField
    private String submissionActorTypeValue;
    /**
     * This column and rateTypeValue hold enum constant names, so renaming a constant makes older
     * rows fail to read, because valueOf throws IllegalArgumentException on an unknown name.
     */
    @DatabaseField
    private String orderPaymentStateValue;
    @DatabaseField
    private String rateTypeValue;
    /**
     * The boolean columns read false when never set.
     */
    @DatabaseField
    private boolean giftCardOrder;
    @DatabaseField
    private boolean subscriptionOrder;
    @DatabaseField
    private boolean requiresShipping;
    @DatabaseField
    private boolean hideShippingLabels;
    @DatabaseField
    private boolean eligibleForShippingLabels;
    @DatabaseField
    private boolean testMode;
    @DatabaseField
    private String websiteId;
    @DatabaseField
    private String number;
    @DatabaseField
    private String customerEmail;
    @DatabaseField
    private String channelName;
    @DatabaseField
    private String extensionName;
    @DatabaseField
    private String externalOrderNumber;
    @DatabaseField
    private String billingName;
    @DatabaseField
    private String billingEmail;
    @DatabaseField
    private String billingPhone;
    @DatabaseField
    private String shippingName;
    @DatabaseField
    private String shippingEmail;
    @DatabaseField
    private String shippingPhone;
    @DatabaseField
    private String shippingOption;
    @DatabaseField
    private String fulfillmentInstruction;
    @DatabaseField
    private String carrierName;
    @DatabaseField
    private String trackingNumber;
    @DatabaseField
    private String trackingUrl;
    @DatabaseField
    private String shippingLabelId;
    @DatabaseField
    private String formDataName;
    /**
     * Minor-unit amount paired with grandTotalCurrencyCode; an unset total reads 0 here and null
     * in the currency column, and the getter goes by that null currency.
     */
    @DatabaseField
    private long grandTotalValue;
    @DatabaseField
    private String grandTotalCurrencyCode;
    @DatabaseField
    private long subTotalValue;
    @DatabaseField
    private String subTotalCurrencyCode;
    @DatabaseField
    private long taxTotalValue;
    @DatabaseField
    private String taxTotalCurrencyCode;
    @DatabaseField
    private long shippingTotalValue;
    @DatabaseField
    private String shippingTotalCurrencyCode;
    /**
     * The refund pair and the refundable pair below are separate columns, and isRefundable reads
     * only the refundable amount.
     */
    @DatabaseField
    private long refundTotalValue;
    @DatabaseField
    private String refundTotalCurrencyCode;
    @DatabaseField
    private long refundableTotalValue;
    @DatabaseField
    private String refundableTotalCurrencyCode;
    @DatabaseField
    private long giftCardTotalValue;
    @DatabaseField
    private String giftCardTotalCurrencyCode;
    @DatabaseField
    private long giftCardRefundTotalValue;
    @DatabaseField
    private String giftCardRefundTotalCurrencyCode;
    @DatabaseField
    private DateTime submittedOn;
    @DatabaseField
    private DateTime fulfilledOn;
    @DatabaseField
    private DateTime cancelledOn;
    /**
     * The six billing parts are read back together by getBillingAddress; the six shipping parts
     * below work the same way.
     */
    @DatabaseField
    private String billingStreet1;
    @DatabaseField
    private String billingStreet2;
    @DatabaseField
    private String billingCity;
    @DatabaseField
    private String billingRegion;
    @DatabaseField
    private String billingPostalCode;
    @DatabaseField
    private String billingCountry;
    @DatabaseField
    private String shippingStreet1;
    @DatabaseField
    private String shippingStreet2;
    @DatabaseField
    private String shippingCity;
    @DatabaseField
    private String shippingRegion;
    @DatabaseField
    private String shippingPostalCode;
    @DatabaseField
    private String shippingCountry;

    private List<OrderItem> items = new ArrayList<>();
    private List<OrderNoteEntity> notes = new ArrayList<>();
    private List<OrderTaxEntity> taxes = new ArrayList<>();
    private List<OrderDiscountEntity> discounts = new ArrayList<>();
    private List<OrderHistoryEntity> histories = new ArrayList<>();
    private List<OrderPayment> payments = new ArrayList<>();
    private List<FormFieldData> formFields = new ArrayList<>();

    /**
     * ORMLite builds the rows it reads back through this constructor.
     */
    public Order() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OrderPaginationType getPaginationType() {
        // Converts the stored string back through OrderPaginationType.fromValue; once a row is
        // saved the column is not null, since it is declared not null.
        return OrderPaginationType.fromValue(paginationTypeString);
    }

    public void setPaginationType(OrderPaginationType paginationType) {
        // paginationType must not be null, because .value is read from it, and since the column is
        // required this setter must run before the row is saved.
        this.paginationTypeString = paginationType.value;
    }

    /**
     * A null column gives null; an unknown value throws in Status.fromValue.
     */
    public Status getStatus() {
        return statusValue != null ? Status.Companion.fromValue(statusValue) : null;
    }

    public void setStatus(Status status) {
        // A null status clears the column, and getStatus then returns null without calling
        // fromValue.
        this.statusValue = status != null ? status.getValue() : null;
    }

    public ChannelType getChannelType() {
        // Same pattern as the status: the value string goes through Companion.fromValue, and a
        // null column gives null.
        return channelTypeValue != null ? ChannelType.Companion.fromValue(channelTypeValue) : null;
    }

    public void setChannelType(ChannelType channelType) {
        this.channelTypeValue = channelType != null ? channelType.getValue() : null;
    }

    public SubmissionActorType getSubmissionActorType() {
        return submissionActorTypeValue != null ? SubmissionActorType.Companion.fromValue(submissionActorTypeValue) : null;
    }

    public void setSubmissionActorType(SubmissionActorType submissionActorType) {
        // Null clears the column, as in setStatus.
        this.submissionActorTypeValue = submissionActorType != null ? submissionActorType.getValue() : null;
    }

    /**
     * Stored through the constant name, like OrderPayment's payment status.
     */
    public OrderPaymentState getOrderPaymentState() {
        return orderPaymentStateValue != null ? OrderPaymentState.valueOf(orderPaymentStateValue) : null;
    }

    public void setOrderPaymentState(OrderPaymentState orderPaymentState) {
        this.orderPaymentStateValue = orderPaymentState != null ? orderPaymentState.name() : null;
    }

    public ShippingRateType getRateType() {
        // Unlike the API deserializer, which turns an unknown rate code into null, an unknown
        // stored name throws here.
        return rateTypeValue != null ? ShippingRateType.valueOf(rateTypeValue) : null;
    }

    public void setRateType(ShippingRateType rateType) {
        // Writes name(), the form getRateType reads back with valueOf.
        this.rateTypeValue = rateType != null ? rateType.name() : null;
    }

    public boolean isGiftCardOrder() {
        return giftCardOrder;
    }

    public void setGiftCardOrder(boolean giftCardOrder) {
        this.giftCardOrder = giftCardOrder;
    }

    public boolean isSubscriptionOrder() {
        return subscriptionOrder;
    }

    public void setIsSubscriptionOrder(boolean subscriptionOrder) {
        this.subscriptionOrder = subscriptionOrder;
    }

    public boolean isRequiresShipping() {
        return requiresShipping;
    }

    public void setRequiresShipping(boolean requiresShipping) {
        this.requiresShipping = requiresShipping;
    }

    public boolean hideShippingLabels() {
        return hideShippingLabels;
    }

    public void setHideShippingLabels(boolean hideShippingLabels) {
        this.hideShippingLabels = hideShippingLabels;
    }

    public boolean eligibleForShippingLabels() {
        return eligibleForShippingLabels;
    }

    public void setEligibleForShippingLabels(boolean eligibleForShippingLabels) {
        this.eligibleForShippingLabels = eligibleForShippingLabels;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    /**
     * True while some amount can still be refunded.
     */
    public boolean isRefundable() {
        // Only the amount column counts and the currency is ignored: a refundable total never set
        // reads 0 and gives false, while 1 minor unit gives true.
        return refundableTotalValue > 0;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getExtensionName() {
        return extensionName;
    }

    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }

    public String getExternalOrderNumber() {
        return externalOrderNumber;
    }

    public void setExternalOrderNumber(String externalOrderNumber) {
        this.externalOrderNumber = externalOrderNumber;
    }

    public String getBillingName() {
        return billingName;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public String getBillingEmail() {
        return billingEmail;
    }

    public void setBillingEmail(String billingEmail) {
        this.billingEmail = billingEmail;
    }

    public String getBillingPhone() {
        return billingPhone;
    }

    public void setBillingPhone(String billingPhone) {
        this.billingPhone = billingPhone;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public String getShippingEmail() {
        return shippingEmail;
    }

    public void setShippingEmail(String shippingEmail) {
        this.shippingEmail = shippingEmail;
    }

    public String getShippingPhone() {
        return shippingPhone;
    }

    public void setShippingPhone(String shippingPhone) {
        this.shippingPhone = shippingPhone;
    }

    public String getShippingOption() {
        return shippingOption;
    }

    public void setShippingOption(String shippingOption) {
        this.shippingOption = shippingOption;
    }

    public String getFulfillmentInstruction() {
        return fulfillmentInstruction;
    }

    public void setFulfillmentInstruction(String fulfillmentInstruction) {
        this.fulfillmentInstruction = fulfillmentInstruction;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public String getShippingLabelId() {
        return shippingLabelId;
    }

    public void setShippingLabelId(String shippingLabelId) {
        this.shippingLabelId = shippingLabelId;
    }

    public String getFormDataName() {
        return formDataName;
    }

    public void setFormDataName(String formDataName) {
        this.formDataName = formDataName;
    }

    public Money getGrandTotal() {
        // Unset totals have no currency, and Money cannot be built without one.
        return grandTotalCurrencyCode == null ? null : new Money(grandTotalCurrencyCode, grandTotalValue);
    }

    public void setGrandTotal(Money grandTotal) {
        // grandTotal must not be null, since getAmount is called on it. Example: new Money("USD",
        // 1250) stores grandTotalValue 1250 and grandTotalCurrencyCode "USD".
        this.grandTotalValue = grandTotal.getAmount();
        this.grandTotalCurrencyCode = grandTotal.getCurrency();
    }

    /**
     * Raw column accessors that do not build a Money, so they also work while the currency is
     * null, returning 0 and null for an unset total.
     */
    public long getGrandTotalValue() {
        return grandTotalValue;
    }

    public String getGrandTotalCurrencyCode() {
        return grandTotalCurrencyCode;
    }

    public Money getSubtotal() {
        // Unset totals have no currency, and Money cannot be built without one.
        return subTotalCurrencyCode == null ? null : new Money(subTotalCurrencyCode, subTotalValue);
    }

    public void setSubTotal(Money subTotal) {
        this.subTotalValue = subTotal.getAmount();
        this.subTotalCurrencyCode = subTotal.getCurrency();
    }

    /**
     * As with the other raw accessors, 0 here can mean either unset or a zero subtotal;
     * getSubTotalCurrencyCode tells them apart.
     */
    public long getSubTotalValue() {
        return subTotalValue;
    }

    public String getSubTotalCurrencyCode() {
        return subTotalCurrencyCode;
    }

    public Money getTaxTotal() {
        // Unset totals have no currency, and Money cannot be built without one.
        return taxTotalCurrencyCode == null ? null : new Money(taxTotalCurrencyCode, taxTotalValue);
    }

    public void setTaxTotal(Money taxTotal) {
        // A null taxTotal fails with NullPointerException before either column changes.
        this.taxTotalValue = taxTotal.getAmount();
        this.taxTotalCurrencyCode = taxTotal.getCurrency();
    }

    public long getTaxTotalValue() {
        return taxTotalValue;
    }

    public String getTaxTotalCurrencyCode() {
        return taxTotalCurrencyCode;
    }

    public Money getShippingTotal() {
        // Unset totals have no currency, and Money cannot be built without one.
        return shippingTotalCurrencyCode == null ? null : new Money(shippingTotalCurrencyCode, shippingTotalValue);
    }

    public void setShippingTotal(Money shippingTotal) {
        this.shippingTotalValue = shippingTotal.getAmount();
        this.shippingTotalCurrencyCode = shippingTotal.getCurrency();
    }

    public long getShippingTotalValue() {
        return shippingTotalValue;
    }

    public String getShippingTotalCurrencyCode() {
        return shippingTotalCurrencyCode;
    }

    public Money getRefundTotal() {
        // Unset totals have no currency, and Money cannot be built without one.
        return refundTotalCurrencyCode == null ? null : new Money(refundTotalCurrencyCode, refundTotalValue);
    }

    public void setRefundTotal(Money refundTotal) {
        // Setting the refund total leaves the refundable pair untouched, so isRefundable keeps
        // reading the old refundable amount until setRefundableTotal runs.
        this.refundTotalValue = refundTotal.getAmount();
        this.refundTotalCurrencyCode = refundTotal.getCurrency();
    }

    public long getRefundTotalValue() {
        return refundTotalValue;
    }

    public String getRefundTotalCurrencyCode() {
        return refundTotalCurrencyCode;
    }

    public Money getRefundableTotal() {
        // Unset totals have no currency, and Money cannot be built without one.
        return refundableTotalCurrencyCode == null ? null : new Money(refundableTotalCurrencyCode, refundableTotalValue);
    }

    public void setRefundableTotal(Money refundableTotal) {
        // This amount is the one isRefundable checks.
        this.refundableTotalValue = refundableTotal.getAmount();
        this.refundableTotalCurrencyCode = refundableTotal.getCurrency();
    }

    public long getRefundableTotalValue() {
        return refundableTotalValue;
    }

    public String getRefundableTotalCurrencyCode() {
        return refundableTotalCurrencyCode;
    }

    public Money getGiftCardTotal() {
        // Unset totals have no currency, and Money cannot be built without one.
        return giftCardTotalCurrencyCode == null ? null : new Money(giftCardTotalCurrencyCode, giftCardTotalValue);
    }

    public void setGiftCardTotal(Money giftCardTotal) {
        // Gift card totals use the same amount-plus-currency pairing and are set independently of
        // the giftCardOrder flag.
        this.giftCardTotalValue = giftCardTotal.getAmount();
        this.giftCardTotalCurrencyCode = giftCardTotal.getCurrency();
    }

    public long getGiftCardTotalValue() {
        return giftCardTotalValue;
    }

    public String getGiftCardTotalCurrencyCode() {
        return giftCardTotalCurrencyCode;
    }

    public Money getGiftCardRefundTotal() {
        // Unset totals have no currency, and Money cannot be built without one.
        return giftCardRefundTotalCurrencyCode == null ? null : new Money(giftCardRefundTotalCurrencyCode, giftCardRefundTotalValue);
    }

    public void setGiftCardRefundTotal(Money giftCardRefundTotal) {
        this.giftCardRefundTotalValue = giftCardRefundTotal.getAmount();
        this.giftCardRefundTotalCurrencyCode = giftCardRefundTotal.getCurrency();
    }

    public long getGiftCardRefundTotalValue() {
        return giftCardRefundTotalValue;
    }

    public String getGiftCardRefundTotalCurrencyCode() {
        return giftCardRefundTotalCurrencyCode;
    }

    public DateTime getSubmittedOn() {
        return submittedOn;
    }

    public void setSubmittedOn(DateTime submittedOn) {
        this.submittedOn = submittedOn;
    }

    public DateTime getFulfilledOn() {
        return fulfilledOn;
    }

    public void setFulfilledOn(DateTime fulfilledOn) {
        this.fulfilledOn = fulfilledOn;
    }

    public DateTime getCancelledOn() {
        return cancelledOn;
    }

    public void setCancelledOn(DateTime cancelledOn) {
        this.cancelledOn = cancelledOn;
    }

    /**
     * Null when no part of the address was stored.
     */
    public Address getBillingAddress() {
        // Every part must be null to get null; a row with only a country, for example, still gives
        // an Address whose other parts are null.
        if (billingStreet1 == null && billingStreet2 == null && billingCity == null && billingRegion == null
                && billingPostalCode == null && billingCountry == null) {
            return null;
        }
        return new Address(billingStreet1, billingStreet2, billingCity, billingRegion, billingPostalCode, billingCountry);
    }

    public void setBillingAddress(Address address) {
        // A null address clears all six columns, so getBillingAddress returns null afterwards; an
        // Address with every part null also reads back as null.
        this.billingStreet1 = address != null ? address.getStreet1() : null;
        this.billingStreet2 = address != null ? address.getStreet2() : null;
        this.billingCity = address != null ? address.getCity() : null;
        this.billingRegion = address != null ? address.getRegion() : null;
        this.billingPostalCode = address != null ? address.getPostalCode() : null;
        this.billingCountry = address != null ? address.getCountry() : null;
    }

    /**
     * Reads the single column without building an Address.
     */
    public String getBillingCity() {
        return billingCity;
    }

    /**
     * Null when no part of the address was stored.
     */
    public Address getShippingAddress() {
        // The same all-null rule as for the billing address, applied to the shipping columns.
        if (shippingStreet1 == null && shippingStreet2 == null && shippingCity == null && shippingRegion == null
                && shippingPostalCode == null && shippingCountry == null) {
            return null;
        }
        return new Address(shippingStreet1, shippingStreet2, shippingCity, shippingRegion, shippingPostalCode, shippingCountry);
    }

    public void setShippingAddress(Address address) {
        // Mirrors setBillingAddress: null clears the six shipping columns.
        this.shippingStreet1 = address != null ? address.getStreet1() : null;
        this.shippingStreet2 = address != null ? address.getStreet2() : null;
        this.shippingCity = address != null ? address.getCity() : null;
        this.shippingRegion = address != null ? address.getRegion() : null;
        this.shippingPostalCode = address != null ? address.getPostalCode() : null;
        this.shippingCountry = address != null ? address.getCountry() : null;
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public List<OrderItem> getItems() {
        // Returns the held list itself, so changes made through it alter this order's items.
        return items;
    }

    public void setItems(List<OrderItem> items) {
        // Keeps the given list without copying it; passing null makes getItems return null instead
        // of an empty list.
        this.items = items;
    }

    public List<OrderNoteEntity> getNotes() {
        return notes;
    }

    public void setNotes(List<OrderNoteEntity> notes) {
        // As with setItems, the list is held as given, so later changes by the caller show through
        // getNotes.
        this.notes = notes;
    }

    public List<OrderTaxEntity> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<OrderTaxEntity> taxes) {
        this.taxes = taxes;
    }

    public List<OrderDiscountEntity> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<OrderDiscountEntity> discounts) {
        this.discounts = discounts;
    }

    public List<OrderHistoryEntity> getHistories() {
        return histories;
    }

    public void setHistories(List<OrderHistoryEntity> histories) {
        this.histories = histories;
    }

    public List<OrderPayment> getPayments() {
        return payments;
    }

    public void setPayments(List<OrderPayment> payments) {
        // Held as given, so the caller's list and this order share every later change to payments.
        this.payments = payments;
    }

    public List<FormFieldData> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<FormFieldData> formFields) {
        // Held as given like the other child lists; nothing in this class ties the form fields to
        // formDataName.
        this.formFields = formFields;
    }
}
