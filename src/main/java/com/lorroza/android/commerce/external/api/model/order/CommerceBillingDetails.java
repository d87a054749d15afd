package com.lorroza.android.commerce.external.api.model.order;

import com.lorroza.android.money.Money;

import java.util.List;

/**
 * Model of CommerceBillingDetails object
 */
public class CommerceBillingDetails {
    /**
     * These totals use com.lorroza.android.money.Money, unlike the CommerceOrderTax and
     * CommerceOrderDiscount amounts.
     */
    public List<CommerceOrderPayment> payments;
    public CommerceOrderCustomer customer;
    public Money refundTotal;
    public Money giftCardAmountTotal;
    public Money giftCardRefundAmountTotal;
    public Money remainingRefundableTotal;
}
