/*
 * Holds one order note with the same fields as a customer note plus a contentType string. Its
 * Creator repeats the customer note creator's fields.
 */
package com.lorroza.android.commerce.external.api.model.order;

/**
 * Model of CommerceOrderNote object
 */
public class CommerceOrderNote {
    public String id;
    public String createdOn;
    public String content;
    public String contentType;
    public Creator createdBy;

    public static class Creator {
        public String memberAccountId;
        public String displayName;
        public String email;
    }
}
