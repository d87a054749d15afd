/*
 * Holds one customer note as public fields: its id, creation time as a string, text content, and a
 * nested Creator that identifies who wrote it.
 */
package com.lorroza.android.commerce.external.api.model.crm;

/**
 * Model of CommerceCustomerNote object
 */
public class CommerceCustomerNote {
    public String id;
    public String createdOn;
    public String content;
    public Creator createdBy;

    public static class Creator {
        public String memberAccountId;
        public String displayName;
        public String email;
    }
}
