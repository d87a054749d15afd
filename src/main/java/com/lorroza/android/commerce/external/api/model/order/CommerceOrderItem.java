/*
 * Holds one order line. It carries the product's identity, a unit price and item total in the
 * money package's Money, an int product type, the quantity, and the chosen variant options.
 */
package com.lorroza.android.commerce.external.api.model.order;

import com.lorroza.android.money.Money;

import java.util.List;

/**
 * Model of CommerceOrderItem object
 */
public class CommerceOrderItem {
    public String id;
    public String imageUrl;
    public Money unitPrice;
    public String productId;
    public String productName;
    public String sku;
    public int productType;
    public int quantity;
    public List<VariantOption> variantOptions;
    public Money itemTotal;
    public String description;
    /**
     * A gift-card reference keeps only the recipient's email. The form data reuses the order-level
     * form model.
     */
    public GiftCardReference giftCardReference;
    public CommerceFormData formData;

    public static class VariantOption {
        public String name;
        public String value;
    }

    public static class GiftCardReference {
        public String recipientEmail;
    }
}
