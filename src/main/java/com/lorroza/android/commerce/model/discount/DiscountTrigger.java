/*
 * Holds one stored trigger row, such as a code, that belongs to a discount through discountId.
 * ORMLite loads rows through the no-argument constructor, while code builds instances through the
 * Builder. The id is generated on insert and can also be set with setId.
 */
package com.lorroza.android.commerce.model.discount;

import com.j256.ormlite.field.DatabaseField;

/**
 * Represents a trigger for a discount (e.g. a discount code).
 */
public class DiscountTrigger {

    /**
     * Deleting the parent discount row cascades to its triggers, and discountId must be non-null
     * when the row is inserted.
     */
    @DatabaseField(canBeNull = false, columnDefinition = "VARCHAR NOT NULL REFERENCES `discount`(`id`) ON DELETE " +
            "CASCADE")
    private final String discountId;

    @DatabaseField(canBeNull = false, generatedId = true)
    private long id;

    @DatabaseField
    private final String code;

    @DatabaseField
    private final String type;

    /**
     * ORMLite fills the fields after this constructor runs. The id keeps the long default of 0
     * until then.
     */
    public DiscountTrigger() {
        discountId = null;
        code = null;
        type = null;
    }

    private DiscountTrigger(Builder builder) {
        code = builder.code;
        discountId = builder.discountId;
        type = builder.type;
    }

    public String getCode() {
        return code;
    }

    public String getDiscountId() {
        return discountId;
    }

    public long getId() {
        return id;
    }

    /**
     * This changes only the in-memory id and writes nothing to the database.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public static final class Builder {

        private String code;

        private String discountId;

        private String type;

        public Builder code(String val) {
            code = val;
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

        /**
         * Each call creates a new trigger from the builder's current code, discountId and type,
         * with no validation.
         */
        public DiscountTrigger build() {
            return new DiscountTrigger(this);
        }
    }
}
