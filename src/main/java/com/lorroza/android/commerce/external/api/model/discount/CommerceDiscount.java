/*
 * Plain data holder for one discount. The template, trigger and criteria fields are decoded by the
 * deserializers named in the annotations on their interfaces. Validity dates stay strings, and use
 * counts are plain ints.
 */
package com.lorroza.android.commerce.external.api.model.discount;

/**
 * Model of CommerceDiscount object
 */
public class CommerceDiscount {
    public String id;
    public String websiteId;
    public String name;
    public String validFrom;
    public String validTo;
    public boolean isValid;
    public CommerceDiscountTemplate template;
    public CommerceDiscountTrigger trigger;
    public CommerceDiscountCriteria criteria;
    public String description;
    public boolean active;
    public boolean limitedUses;
    public int maxUses;
    public boolean oncePerCustomer;
    public int numberOfUses;
}
