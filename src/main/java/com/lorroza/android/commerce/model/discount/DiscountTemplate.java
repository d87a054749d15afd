/*
 * Holds the stored template row for a discount. It carries the amount or percentage, the currency,
 * and optional shipping-option details. ORMLite loads rows through the no-argument constructor and
 * maps the annotated fields to columns, while code builds instances through the Builder. The id is
 * generated by the database and can also be set directly with setId. getAmountOff pairs amount
 * with currencyCode to produce a Money value.
 */
package com.lorroza.android.commerce.model.discount;

import com.j256.ormlite.field.DatabaseField;
import com.lorroza.android.commerce.util.StringUtils;
import com.lorroza.android.squarespaceapi.inventory.model.Money;

/**
 * Represents the template for the discount, with the generic fields applicable to all discount types as well as the
 * shipping fields that only apply to some discount types.
 */
public class DiscountTemplate {

    /**
     * ON DELETE CASCADE removes this template when its discount row is deleted, and NOT NULL
     * requires discountId at insert.
     */
    @DatabaseField(canBeNull = false, columnDefinition = "VARCHAR NOT NULL REFERENCES `discount`(`id`) ON DELETE CASCADE")
    private final String discountId;

    /**
     * This is generated on insert and, unlike the other fields, can be changed afterward through
     * setId.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    private long id;

    @DatabaseField
    private final String type;

    /**
     * This is stored as a long, but the Builder only accepts an int, so values outside the int
     * range cannot be set through it.
     */
    @DatabaseField
    private final long amount;
    @DatabaseField
    private final int percentage;

    @DatabaseField
    private final String currencyCode;

    /**
     * This defaults to true after the no-argument constructor but to false for a Builder that
     * never sets it.
     */
    @DatabaseField
    private final boolean shippingOptionMissing;
    @DatabaseField
    private final String shippingOptionId;
    @DatabaseField
    private final String shippingOptionName;
    @DatabaseField
    private final String shippingOptionType;
    @DatabaseField
    private final String shippingSelectedService;

    private DiscountTemplate(Builder builder) {
        amount = builder.amount;
        discountId = builder.discountId;
        type = builder.type;
        percentage = builder.percentage;
        currencyCode = builder.currencyCode;

        shippingOptionMissing = builder.shippingOptionMissing;
        shippingOptionId = builder.shippingOptionId;
        shippingOptionName = builder.shippingOptionName;
        shippingOptionType = builder.shippingOptionType;
        shippingSelectedService = builder.shippingSelectedService;
    }

    /**
     * ORMLite uses this constructor when loading rows and then overwrites the fields from the
     * columns. Only shippingOptionMissing starts as true here.
     */
    public DiscountTemplate() {
        discountId = null;
        type = null;
        amount = 0;
        percentage = 0;
        currencyCode = null;
        shippingOptionMissing = true;
        shippingOptionId = null;
        shippingOptionName = null;
        shippingOptionType = null;
        shippingSelectedService = null;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * @return null if no currency code was set
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * The currency code decides the result. For example, currencyCode "EUR" with amount 1200 gives
     * new Money("EUR", 1200). A null or empty code gives Money.EMPTY_DOLLAR_MONEY and ignores the
     * amount.
     */
    public Money getAmountOff() {
        return !StringUtils.isEmpty(currencyCode) ? new Money(currencyCode, amount) : Money.EMPTY_DOLLAR_MONEY;
    }

    public String getDiscountId() {
        return discountId;
    }

    /**
     * The int field is autoboxed, so this never returns null, and an unset percentage reads as 0.
     */
    public Integer getPercentage() {
        return percentage;
    }

    public String getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShippingOptionId() {
        return shippingOptionId;
    }

    public String getShippingOptionName() {
        return shippingOptionName;
    }

    public String getShippingSelectedService() {
        return shippingSelectedService;
    }

    public boolean isShippingOptionMissing() {
        return shippingOptionMissing;
    }

    public String getShippingOptionType() {
        return shippingOptionType;
    }

    public static final class Builder {

        private long amount;

        private String discountId;

        private String type;

        private String currencyCode;

        private int percentage;

        private String shippingOptionId;

        private String shippingOptionName;

        private String shippingOptionType;

        private boolean shippingOptionMissing;

        private String shippingSelectedService;

        /**
         * The int argument is widened to the long field without loss.
         */
        public Builder amount(int val) {
            amount = val;
            return this;
        }

        public Builder discountId(String val) {
            discountId = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder currencyCode(String val) {
            currencyCode = val;
            return this;
        }

        public Builder percentage(int val) {
            percentage = val;
            return this;
        }

        public Builder shippingOptionId(String val) {
            shippingOptionId = val;
            return this;
        }

        public Builder shippingOptionName(String val) {
            shippingOptionName = val;
            return this;
        }

        public Builder shippingOptionType(String val) {
            shippingOptionType = val;
            return this;
        }

        public Builder shippingOptionMissing(boolean val) {
            shippingOptionMissing = val;
            return this;
        }

        public Builder shippingSelectedService(String val) {
            shippingSelectedService = val;
            return this;
        }

        /**
         * Each call creates a new template from the builder's current values. The id is not
         * copied, so it stays 0 until set.
         */
        public DiscountTemplate build() {
            return new DiscountTemplate(this);
        }
    }
}
