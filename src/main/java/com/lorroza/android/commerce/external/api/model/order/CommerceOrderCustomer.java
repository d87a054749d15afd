/*
 * Holds the contact details of an order's customer. The nested Address carries only postal fields;
 * phone and name are kept on the customer itself.
 */
package com.lorroza.android.commerce.external.api.model.order;

/**
 * Model of CommerceOrderCustomer object
 */
public class CommerceOrderCustomer {
    public String email;
    public String phoneNumber;
    public String name;
    public Address address;

    public static class Address {
        public String line1;
        public String line2;
        public String city;
        public String region;
        public String country;
        public String postalCode;
    }
}
