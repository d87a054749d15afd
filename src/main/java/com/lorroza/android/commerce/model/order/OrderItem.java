/*
 * Holds one order line as a row that ORMLite maps field by field, each @DatabaseField becoming a
 * column. Each money value is stored as a long amount plus a currency string. getItemTotal and
 * setItemTotal join and split the total through Money, while the unit price is only exposed as its
 * raw parts. The form field list is kept in memory only and starts empty.
 */
package com.lorroza.android.commerce.model.order;

import com.j256.ormlite.field.DatabaseField;
import com.lorroza.android.squarespaceapi.inventory.model.Money;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of an order, stored as a flat ORMLite row linked to its order by the orderId column.
 * Prices are an amount column plus a currency column. Form fields live in their own table, keyed
 * by this item's id, and are not a column.
 */
public class OrderItem {

    /**
     * With id = true this string is the row's primary key, and canBeNull = false means it must be
     * set before the item is saved.
     */
    @DatabaseField(canBeNull = false, id = true)
    private String id;
    /**
     * The column definition replaces the generated one with a foreign key to the order table's id,
     * so deleting an order row also deletes its items wherever SQLite enforces foreign keys; the
     * backticks are needed because order is an SQL keyword.
     */
    @DatabaseField(canBeNull = false,
            columnDefinition = "VARCHAR NOT NULL REFERENCES `order`(`id`) ON DELETE CASCADE")
    private String orderId;
    @DatabaseField
    private String name;
    @DatabaseField
    private String sku;
    /**
     * The amount has no unit of its own; it only means something together with
     * unitPriceCurrencyCode, and both must be read and written separately.
     */
    @DatabaseField
    private long unitPriceValue;
    @DatabaseField
    private String unitPriceCurrencyCode;
    /**
     * An item whose total was never set reads 0 here, so getItemTotal checks the currency rather
     * than this value to tell "unset" from "zero".
     */
    @DatabaseField
    private long itemTotalValue;
    @DatabaseField
    private String itemTotalCurrencyCode;
    @DatabaseField
    private int quantity;
    @DatabaseField
    private String imageUrl;
    @DatabaseField
    private String productId;
    @DatabaseField
    private int productType;
    @DatabaseField
    private String description;
    @DatabaseField
    private String variantOptions;
    @DatabaseField
    private String recipientEmail;

    private List<FormFieldData> formFields = new ArrayList<>();

    public OrderItem() {
    }

    /**
     * Unset totals have no currency, and Money cannot be built without one.
     */
    public Money getItemTotal() {
        // For example, currency "USD" and value 1500 give new Money("USD", 1500); a null currency
        // gives null even when the value is nonzero.
        return itemTotalCurrencyCode == null ? null : new Money(itemTotalCurrencyCode, itemTotalValue);
    }

    /**
     * A null argument throws a NullPointerException, so this setter cannot clear the total;
     * clearing it means setting the currency code to null.
     */
    public void setItemTotal(Money itemTotal) {
        this.itemTotalValue = itemTotal.getAmount();
        this.itemTotalCurrencyCode = itemTotal.getCurrency();
    }

    /**
     * Returns the held list itself, so a caller's changes to it show up in this item.
     */
    public List<FormFieldData> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<FormFieldData> formFields) {
        // Stores the reference as given; passing null makes getFormFields return null.
        this.formFields = formFields;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public long getUnitPriceValue() {
        return unitPriceValue;
    }

    public void setUnitPriceValue(long unitPriceValue) {
        this.unitPriceValue = unitPriceValue;
    }

    public String getUnitPriceCurrencyCode() {
        return unitPriceCurrencyCode;
    }

    public void setUnitPriceCurrencyCode(String unitPriceCurrencyCode) {
        this.unitPriceCurrencyCode = unitPriceCurrencyCode;
    }

    public String getItemTotalCurrencyCode() {
        return itemTotalCurrencyCode;
    }

    /**
     * Setting this without setItemTotal can leave a currency paired with a stale or default
     * amount, and setting it to null makes getItemTotal return null.
     */
    public void setItemTotalCurrencyCode(String itemTotalCurrencyCode) {
        this.itemTotalCurrencyCode = itemTotalCurrencyCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVariantOptions() {
        return variantOptions;
    }

    public void setVariantOptions(String variantOptions) {
        this.variantOptions = variantOptions;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }
}
