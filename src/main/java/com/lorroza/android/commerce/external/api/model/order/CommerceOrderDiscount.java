/*
 * Holds one discount applied to an order: its name, description, code, and an amount in the
 * inventory Money type.
 */
package com.lorroza.android.commerce.external.api.model.order;

import com.lorroza.android.squarespaceapi.inventory.model.Money;

/**
 * Model of CommerceOrderDiscount object
 */
public class CommerceOrderDiscount {
    public String name;
    public String description;
    public String discountCode;
    public Money amount;
}
