/*
 * Records one payment made against an order, stored as a row through ORMLite and passed between
 * Android components as a Parcelable. Amounts are kept as long values, each paired with its own
 * currency code column, and the Money overloads fill both halves of a pair at once. Enum-like
 * values are stored as strings: the payment method type by its value and the status by its enum
 * name, and the getters turn them back. writeToParcel and the protected Parcel constructor must
 * move all seventeen fields, the database id among them, in the same order.
 */
package com.lorroza.android.commerce.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.lorroza.android.commerce.external.api.model.order.OrderPaymentStatus;
import com.lorroza.android.money.Money;

public class OrderPayment implements Parcelable {

    /**
     * Codes for paymentType, which is stored as a plain int. Nothing in this class checks that a
     * stored value is one of these.
     */
    public static final int STRIPE = 1;
    public static final int PAY_PAL = 2;
    public static final int GIFT_CARD = 3;
    public static final int COMPOSITE = 4;
    public static final int NO_OP = 5;
    public static final int CASH = 6;
    public static final int SQUARE = 7;
    public static final int THIRD_PARTY_CHANNEL = 8;
    public static final int SQSP_PAYMENTS = 9;
    public static final int WALLET = 10;

    /**
     * Names the method of payment. Each constant's value string is what gets stored in
     * paymentMethodTypeValue.
     */
    public enum PaymentMethodType {
        UNKNOWN("UNKNOWN"),
        PAYMENT_CARD("PAYMENT_CARD"),
        APPLE_PAY("APPLE_PAY"),
        PAYPAL("PAYPAL"),
        CASH("CASH"),
        AFTERPAY_CLEARPAY("AFTERPAY_CLEARPAY"),
        KLARNA("KLARNA"),
        THIRD_PARTY_CHANNEL("THIRD_PARTY_CHANNEL");

        public final String value;

        /**
         * Scans the constants for an exact, case-sensitive match on value. So "KLARNA" gives
         * KLARNA, while "klarna", null or any unlisted string gives UNKNOWN rather than an
         * exception.
         */
        public static PaymentMethodType fromValue(String value) {
            for (PaymentMethodType pmt : PaymentMethodType.values()) {
                if (pmt.value.equals(value)) {
                    return pmt;
                }
            }
            return UNKNOWN;
        }

        PaymentMethodType(String value) {
            this.value = value;
        }

    }

    @DatabaseField(canBeNull = false, generatedId = true)
    private long id;
    /**
     * The column definition makes orderId a foreign key to the order table's id with ON DELETE
     * CASCADE. Removing an order row then removes its payment rows, when the database enforces
     * foreign keys.
     */
    @DatabaseField(canBeNull = false,
            columnDefinition = "VARCHAR NOT NULL REFERENCES `order`(`id`) ON DELETE CASCADE")
    private String orderId;
    @DatabaseField
    private int paymentType;
    /**
     * Declared not null, yet the no-argument constructor leaves it unset. setPaymentMethodType or
     * the protected setter has to run before the row is saved.
     */
    @DatabaseField(canBeNull = false)
    private String paymentMethodTypeValue;
    @DatabaseField
    private String paymentReferenceUrl;
    @DatabaseField
    private String last4Digits;
    @DatabaseField
    private String referenceId;
    @DatabaseField
    private long amount;
    @DatabaseField
    private String amountCurrencyCode;
    @DatabaseField
    private long refundedAmount;
    @DatabaseField
    private String refundedAmountCurrencyCode;
    @DatabaseField
    private long remainingRefundableAmount;
    @DatabaseField
    private String remainingRefundableAmountCurrencyCode;
    @DatabaseField
    private long amountTendered;
    @DatabaseField
    private String amountTenderedCurrencyCode;
    /**
     * Holds an OrderPaymentStatus name, or null when no status is set. It is converted through
     * getOrderPaymentStatus and setOrderPaymentStatus.
     */
    @DatabaseField
    private String paymentStatus;
    @DatabaseField
    private String directDebitType;

    public OrderPayment() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Raw accessors for the stored string, open to subclasses and this package. Unlike
     * setPaymentMethodType they accept any string, and getPaymentMethodType maps one that matches
     * no constant to UNKNOWN.
     */
    protected String getPaymentMethodTypeValue() {
        return paymentMethodTypeValue;
    }

    protected void setPaymentMethodTypeValue(String value) {
        this.paymentMethodTypeValue = value;
    }

    public String getDirectDebitType() {
        return directDebitType;
    }

    public void setDirectDebitType(String directDebitType) {
        this.directDebitType = directDebitType;
    }

    public PaymentMethodType getPaymentMethodType() {
        return PaymentMethodType.fromValue(paymentMethodTypeValue);
    }

    /**
     * A null argument throws here, since its value field is read.
     */
    public void setPaymentMethodType(PaymentMethodType paymentMethodType) {
        this.paymentMethodTypeValue = paymentMethodType.value;
    }

    public String getPaymentReferenceUrl() {
        return paymentReferenceUrl;
    }

    public void setPaymentReferenceUrl(String paymentReferenceUrl) {
        this.paymentReferenceUrl = paymentReferenceUrl;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    public void setLast4Digits(String last4Digits) {
        this.last4Digits = last4Digits;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getAmountCurrencyCode() {
        return amountCurrencyCode;
    }

    public void setAmountCurrencyCode(String amountCurrencyCode) {
        this.amountCurrencyCode = amountCurrencyCode;
    }

    public long getRefundedAmount() {
        return refundedAmount;
    }

    public void setRefundedAmount(long refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    public String getRefundedAmountCurrencyCode() {
        return refundedAmountCurrencyCode;
    }

    public void setRefundedAmountCurrencyCode(String refundedAmountCurrencyCode) {
        this.refundedAmountCurrencyCode = refundedAmountCurrencyCode;
    }

    public long getRemainingRefundableAmount() {
        return remainingRefundableAmount;
    }

    public void setRemainingRefundableAmount(long remainingRefundableAmount) {
        this.remainingRefundableAmount = remainingRefundableAmount;
    }

    public String getRemainingRefundableAmountCurrencyCode() {
        return remainingRefundableAmountCurrencyCode;
    }

    public void setRemainingRefundableAmountCurrencyCode(String remainingRefundableAmountCurrencyCode) {
        this.remainingRefundableAmountCurrencyCode = remainingRefundableAmountCurrencyCode;
    }

    public long getAmountTendered() {
        return amountTendered;
    }

    public void setAmountTendered(long amountTendered) {
        this.amountTendered = amountTendered;
    }

    public String getAmountTenderedCurrencyCode() {
        return amountTenderedCurrencyCode;
    }

    public void setAmountTenderedCurrencyCode(String amountTenderedCurrencyCode) {
        this.amountTenderedCurrencyCode = amountTenderedCurrencyCode;
    }

    /**
     * Splits a Money into the long amount column and its currency code column so the two stay in
     * step. The three Money overloads below work the same way for their own pairs.
     */
    public void setAmount(Money amount) {
        setAmount(amount.getValue().longValue());
        setAmountCurrencyCode(amount.getCurrency());
    }

    public void setRefundedAmount(Money amount) {
        setRefundedAmount(amount.getValue().longValue());
        setRefundedAmountCurrencyCode(amount.getCurrency());
    }

    public void setRemainingRefundableAmount(Money amount) {
        setRemainingRefundableAmount(amount.getValue().longValue());
        setRemainingRefundableAmountCurrencyCode(amount.getCurrency());
    }

    public void setAmountTendered(Money amountTendered) {
        setAmountTendered(amountTendered.getValue().longValue());
        setAmountTenderedCurrencyCode(amountTendered.getCurrency());
    }

    public OrderPaymentStatus getOrderPaymentStatus() {
        // A stored name is turned back with the enum's valueOf, which throws
        // IllegalArgumentException if the string names no OrderPaymentStatus constant. Values
        // saved through setOrderPaymentStatus round-trip because they come from name().
        return paymentStatus != null ? OrderPaymentStatus.valueOf(paymentStatus) : null;
    }

    public void setOrderPaymentStatus(OrderPaymentStatus status) {
        this.paymentStatus = status != null ? status.name() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is carried along, so a payment rebuilt from a parcel keeps its database identity.
        // Each write here pairs with the read at the same position in the Parcel constructor, so a
        // new field must be added to both at the same place.
        dest.writeLong(this.id);
        dest.writeString(this.orderId);
        dest.writeInt(this.paymentType);
        dest.writeString(this.paymentMethodTypeValue);
        dest.writeString(this.paymentReferenceUrl);
        dest.writeString(this.last4Digits);
        dest.writeString(this.referenceId);
        dest.writeLong(this.amount);
        dest.writeString(this.amountCurrencyCode);
        dest.writeLong(this.refundedAmount);
        dest.writeString(this.refundedAmountCurrencyCode);
        dest.writeLong(this.remainingRefundableAmount);
        dest.writeString(this.remainingRefundableAmountCurrencyCode);
        dest.writeLong(this.amountTendered);
        dest.writeString(this.amountTenderedCurrencyCode);
        dest.writeString(this.paymentStatus);
        dest.writeString(this.directDebitType);
    }

    /**
     * Protected, so subclasses can call it. It reads the fields in exactly the order writeToParcel
     * wrote them.
     */
    protected OrderPayment(Parcel in) {
        this.id = in.readLong();
        this.orderId = in.readString();
        this.paymentType = in.readInt();
        this.paymentMethodTypeValue = in.readString();
        this.paymentReferenceUrl = in.readString();
        this.last4Digits = in.readString();
        this.referenceId = in.readString();
        this.amount = in.readLong();
        this.amountCurrencyCode = in.readString();
        this.refundedAmount = in.readLong();
        this.refundedAmountCurrencyCode = in.readString();
        this.remainingRefundableAmount = in.readLong();
        this.remainingRefundableAmountCurrencyCode = in.readString();
        this.amountTendered = in.readLong();
        this.amountTenderedCurrencyCode = in.readString();
        this.paymentStatus = in.readString();
        this.directDebitType = in.readString();
    }

    /**
     * Lets the platform rebuild OrderPayment objects and arrays from parcels. createFromParcel
     * defers to the protected constructor.
     */
    public static final Parcelable.Creator<OrderPayment> CREATOR = new Parcelable.Creator<OrderPayment>() {
        @Override
        public OrderPayment createFromParcel(Parcel source) {
            return new OrderPayment(source);
        }

        @Override
        public OrderPayment[] newArray(int size) {
            return new OrderPayment[size];
        }
    };
}
