package com.lorroza.android.commerce.model.crm;

import com.j256.ormlite.field.DatabaseField;

/**
 * One tag of a customer, stored as its own ORMLite row and looked up by customerId.
 */
public class CustomerTag {

    @DatabaseField(canBeNull = false, generatedId = true)
    private long id;
    @DatabaseField(canBeNull = false)
    private String content;
    @DatabaseField(canBeNull = false)
    private String customerId;

    /**
     * ORMLite needs a no-argument constructor to build the rows it reads back.
     */
    public CustomerTag() {
    }

    public CustomerTag(String content, String customerId) {
        this.content = content;
        this.customerId = customerId;
    }

    public String getContent() {
        return content;
    }

    public String getCustomerId() {
        return customerId;
    }
}
