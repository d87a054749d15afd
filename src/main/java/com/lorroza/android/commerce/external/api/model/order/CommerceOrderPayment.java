/*
 * Holds one payment on an order: its status, amounts in the money package's Money, method, an int
 * type code, reference id and URL, last four digits, and refund tracking amounts.
 */
package com.lorroza.android.commerce.external.api.model.order;

import com.lorroza.android.money.Money;

/**
 * Model of CommerceOrderPayment object
 */
public class CommerceOrderPayment {
    public OrderPaymentStatus paymentStatus;
    /**
     * All amounts here use com.lorroza.android.money.Money.
     */
    public Money amount;
    public Money amountTendered;
    public String method;
    public int type;
    public String referenceId;
    public String last4Digits;
    public Money refundedAmount;
    public Money remainingRefundableAmount;
    public String directDebitType;
    public String referenceUrl;
}
