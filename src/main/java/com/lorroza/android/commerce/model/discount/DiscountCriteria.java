/*
 * Holds one stored criteria row for a discount. ORMLite maps its annotated fields to columns, and
 * each row is tied to a discount through discountId. Instances are created either by ORMLite
 * through the no-argument constructor or by code through the Builder. All fields except id are
 * final and are only read through getters. getMinimumCartTotal combines the amount and currency
 * columns into a Money value.
 */
package com.lorroza.android.commerce.model.discount;

import com.j256.ormlite.field.DatabaseField;
import com.lorroza.android.commerce.util.StringUtils;
import com.lorroza.android.squarespaceapi.inventory.model.Money;

/**
 * Represents the generic discount criteria applicable to a particular {@link Discount}.
 */
public class DiscountCriteria {

    /**
     * The foreign key with ON DELETE CASCADE means deleting the parent discount row also deletes
     * its criteria rows. The NOT NULL constraint means discountId must be set before insert.
     */
    @DatabaseField(canBeNull = false, columnDefinition = "VARCHAR NOT NULL REFERENCES `discount`(`id`) ON DELETE CASCADE")
    private final String discountId;

    /**
     * The database assigns this value on insert. It reads -1 after the no-argument constructor and
     * 0 for a Builder-built object, until ORMLite fills it in.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    private long id;

    @DatabaseField
    private final String type;

    /**
     * Optional
     */
    @DatabaseField
    private final Integer quantity;

    /**
     * Optional
     */
    @DatabaseField
    private final String productId;

    /**
     * Optional
     */
    @DatabaseField
    private final String categories;

    /**
     * This is a primitive, so an unset value is stored as 0, never null. Its meaning depends on
     * minimumCartTotalCurrencyCode; see getMinimumCartTotal.
     */
    @DatabaseField
    private final long minimumCartTotalAmount;

    @DatabaseField
    private final String minimumCartTotalCurrencyCode;

    @DatabaseField
    private final String missingCategories;

    @DatabaseField
    private final String productName;

    @DatabaseField
    private final boolean isMissingProduct;

    /**
     * ORMLite calls this constructor when loading rows and then sets the annotated fields from the
     * columns. These placeholder values only last until that happens.
     */
    public DiscountCriteria() {
        id = -1L;
        discountId = null;
        type = null;
        quantity = null;
        productId = null;
        minimumCartTotalAmount = 0;
        minimumCartTotalCurrencyCode = null;
        categories = null;
        missingCategories = null;
        productName = null;
        isMissingProduct = false;
    }

    /**
     * The id is not copied from the builder, so it keeps the long default of 0.
     */
    private DiscountCriteria(Builder builder) {
        categories = builder.categories;
        discountId = builder.discountId;
        type = builder.type;
        quantity = builder.quantity;
        productId = builder.productId;
        minimumCartTotalAmount = builder.minimumCartTotalAmount;
        minimumCartTotalCurrencyCode = builder.minimumCartTotalCurrencyCode;
        missingCategories = builder.missingCategories;
        productName = builder.productName;
        isMissingProduct = builder.isMissingProduct;
    }

    public String getCategories() {
        return categories;
    }

    public String getDiscountId() {
        return discountId;
    }

    public boolean isMissingProduct() {
        return isMissingProduct;
    }

    public long getMinimumCartTotalAmount() {
        return minimumCartTotalAmount;
    }

    public String getMinimumCartTotalCurrencyCode() {
        return minimumCartTotalCurrencyCode;
    }

    /**
     * The currency code decides the result, not the amount. For example, amount 500 with code
     * "USD" gives new Money("USD", 500). The same 500 with a code that isEmpty treats as empty
     * gives Money.EMPTY_DOLLAR_MONEY, and the amount is ignored.
     */
    public Money getMinimumCartTotal() {
        return !StringUtils.isEmpty(minimumCartTotalCurrencyCode)
                ? new Money(minimumCartTotalCurrencyCode, minimumCartTotalAmount)
                : Money.EMPTY_DOLLAR_MONEY;
    }

    public String getMissingCategories() {
        return missingCategories;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    /**
     * Fields left unset stay null, 0 or false. Set discountId before the result is stored, because
     * its column is NOT NULL.
     */
    public static final class Builder {

        private String discountId;

        private String type;

        private Integer quantity;

        private String productId;

        private String categories;

        private long minimumCartTotalAmount;

        private String minimumCartTotalCurrencyCode;

        private String missingCategories;

        private String productName;

        private boolean isMissingProduct;

        public Builder categories(String val) {
            categories = val;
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

        public Builder quantity(Integer val) {
            quantity = val;
            return this;
        }

        public Builder productId(String val) {
            productId = val;
            return this;
        }

        public Builder minimumCartTotalAmount(long val) {
            minimumCartTotalAmount = val;
            return this;
        }

        public Builder minimumCartTotalCurrencyCode(String val) {
            minimumCartTotalCurrencyCode = val;
            return this;
        }

        public Builder missingCategories(String val) {
            missingCategories = val;
            return this;
        }

        public Builder productName(String val) {
            productName = val;
            return this;
        }

        public Builder isMissingProduct(boolean val) {
            isMissingProduct = val;
            return this;
        }

        /**
         * Each call copies the builder's current values into a new instance, so one builder can
         * produce several criteria.
         */
        public DiscountCriteria build() {
            return new DiscountCriteria(this);
        }
    }
}
