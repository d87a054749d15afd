/*
 * Extends the customer info fields with tags, notes, subscription summaries and the last-used
 * billing and shipping addresses. The nested Address adds a phone number and first and last names
 * to the postal fields.
 */
package com.lorroza.android.commerce.external.api.model.crm;

import java.util.List;

/**
 * Model of CommerceCustomer object
 */
public class CommerceCustomer extends CommerceCustomerInfo {
    public List<String> tags;
    public List<CommerceCustomerNote> notes;
    public SubscriptionSummaries subscriptionSummaries;
    public Address lastUsedBillingAddress;
    public Address lastUsedShippingAddress;

    public static class Address {
        public String line1;
        public String line2;
        public String city;
        public String region;
        public String country;
        public String postalCode;
        public String phoneNumber;
        public String firstName;
        public String lastName;
    }
}
