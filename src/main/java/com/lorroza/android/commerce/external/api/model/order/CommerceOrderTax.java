/*
 * One tax line: a description, an amount in the inventory Money type, and a rate as a double.
 */
package com.lorroza.android.commerce.external.api.model.order;

import com.lorroza.android.squarespaceapi.inventory.model.Money;

/**
 * Model of CommerceOrderTax object
 */
public class CommerceOrderTax {
    public String description;
    public Money amount;
    public double rate;
}
