package com.lorroza.android.commerce.external.api.model.crm;

import com.lorroza.android.money.Money;

/**
 * Model of CommerceCustomerInfo object
 */
public class CommerceCustomerInfo {
    public String id;
    public String email;
    public String createdOn;
    public Name name;
    public boolean hasAccount;
    public TransactionsSummary transactionsSummary;

    public static class Name {
        public String firstName;
        public String lastName;
    }

    /**
     * These amounts use com.lorroza.android.money.Money, not the inventory Money class used by
     * the discount models.
     */
    public static class TransactionsSummary {
        public String lastOrderSubmittedOn;
        public int orderCount;
        public Money totalOrderAmount;
        public Money totalOrderRefundedAmount;
        public Money averageOrderValue;
    }
}
