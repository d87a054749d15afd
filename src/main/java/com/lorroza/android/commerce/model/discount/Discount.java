/*
 * A persisted discount definition whose three type choices are stored as string columns and
 * converted to enums on each read. The typed setters write each enum's value() string, and the
 * getters parse it back with fromValue, which throws IllegalArgumentException on an unknown
 * string. The criteria, template and trigger entities and the active flag are held only in memory,
 * next to the persisted isValid flag.
 */
package com.lorroza.android.commerce.model.discount;

import com.j256.ormlite.field.DatabaseField;
import com.lorroza.android.commerce.db.entities.DiscountCriteriaEntity;
import com.lorroza.android.commerce.db.entities.DiscountTemplateEntity;
import com.lorroza.android.commerce.db.entities.DiscountTriggerEntity;

import org.joda.time.DateTime;

public class Discount {
    /**
     * Public string keys for a discount id and a flag; no code in this class reads them.
     */
    public static final String KEY_DISCOUNT_ID = "discountId";
    public static final String KEY_DISCOUNT_IS_NON_COMMERCE_TAB_ENTRY = "discountNonCommerceEntry";

    @DatabaseField(canBeNull = false, id = true)
    private String id;
    @DatabaseField(canBeNull = false)
    private String description;
    @DatabaseField(canBeNull = false)
    private String name;
    @DatabaseField(canBeNull = false)
    private DateTime validFrom;
    /**
     * Unlike validFrom, this column allows null.
     */
    @DatabaseField
    private DateTime validTo;
    @DatabaseField(canBeNull = false)
    private String websiteId;
    /**
     * These three type columns are not null, so setCriteriaType, setPromotionType and
     * setTriggerType must each run before the first save.
     */
    @DatabaseField(canBeNull = false)
    private String criteriaTypeValue;
    @DatabaseField(canBeNull = false)
    private String templateTypeValue;
    @DatabaseField(canBeNull = false)
    private String triggerTypeValue;
    @DatabaseField(canBeNull = false)
    private int numberOfUses;
    /**
     * Persisted flag, separate from the in-memory active flag below; neither flag's setter touches
     * the other.
     */
    @DatabaseField
    private boolean isValid;
    @DatabaseField
    private boolean limitedUse;
    @DatabaseField
    private boolean oneUsePerCustomer;
    @DatabaseField
    private int numberOfMaxUses;

    /**
     * These four fields have no DatabaseField annotation, so they are not saved and are null or
     * false on every object loaded from the table.
     */
    private DiscountCriteriaEntity discountCriteria;
    private DiscountTemplateEntity discountTemplate;
    private DiscountTriggerEntity discountTrigger;
    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Parses on every call; a stored "CART_TOTAL" still gives CART_TOTAL, since the lookup ignores
     * case.
     */
    public DiscountCriteriaType getCriteriaType() {
        return DiscountCriteriaType.fromValue(criteriaTypeValue);
    }

    public void setCriteriaType(DiscountCriteriaType criteriaType) {
        this.criteriaTypeValue = criteriaType.value();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public DiscountCriteriaEntity getDiscountCriteria() {
        return discountCriteria;
    }

    public void setDiscountCriteria(DiscountCriteriaEntity discountCriteria) {
        this.discountCriteria = discountCriteria;
    }

    public DiscountTemplateEntity getDiscountTemplate() {
        return discountTemplate;
    }

    public void setDiscountTemplate(DiscountTemplateEntity discountTemplate) {
        this.discountTemplate = discountTemplate;
    }

    public DiscountTriggerEntity getDiscountTrigger() {
        return discountTrigger;
    }

    public void setDiscountTrigger(DiscountTriggerEntity discountTrigger) {
        this.discountTrigger = discountTrigger;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the template column, with no separate promotion column, so promotion type and template
     * type are one stored value.
     */
    public DiscountPromotionType getPromotionType() {
        return DiscountPromotionType.fromValue(templateTypeValue);
    }

    /**
     * Throws NullPointerException on a null argument, leaving the column unchanged.
     */
    public void setPromotionType(DiscountPromotionType templateType) {
        this.templateTypeValue = templateType.value();
    }

    public DiscountTriggerType getTriggerType() {
        return DiscountTriggerType.fromValue(triggerTypeValue);
    }

    public void setTriggerType(DiscountTriggerType triggerType) {
        this.triggerTypeValue = triggerType.value();
    }

    public DateTime getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(DateTime validFrom) {
        this.validFrom = validFrom;
    }

    public DateTime getValidTo() {
        return validTo;
    }

    public void setValidTo(DateTime validTo) {
        this.validTo = validTo;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    public int getNumberOfUses() {
        return numberOfUses;
    }

    public void setNumberOfUses(int numberOfUses) {
        this.numberOfUses = numberOfUses;
    }

    public boolean isValid() {
        return isValid;
    }

    /**
     * Writes the persisted isValid field; the in-memory active flag is set only by setActive.
     */
    public void setValid(boolean valid) {
        isValid = valid;
    }

    public boolean isLimitedUse() {
        return limitedUse;
    }

    public void setLimitedUse(boolean limitedUse) {
        this.limitedUse = limitedUse;
    }

    public boolean isOneUsePerCustomer() {
        return oneUsePerCustomer;
    }

    public void setOneUsePerCustomer(boolean oneUsePerCustomer) {
        this.oneUsePerCustomer = oneUsePerCustomer;
    }

    public int getNumberOfMaxUses() {
        return numberOfMaxUses;
    }

    public void setNumberOfMaxUses(int numberOfMaxUses) {
        this.numberOfMaxUses = numberOfMaxUses;
    }

}
