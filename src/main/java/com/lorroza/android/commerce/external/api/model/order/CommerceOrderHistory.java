/*
 * One activity log entry: a description, a timestamp string, and an Initiator that holds only a
 * display name.
 */
package com.lorroza.android.commerce.external.api.model.order;

/**
 * Model of CommerceOrderHistory object
 */
public class CommerceOrderHistory {
    public String description;
    public String timestamp;
    public Initiator initiatedBy;

    public static class Initiator {
        public String displayName;
    }
}
