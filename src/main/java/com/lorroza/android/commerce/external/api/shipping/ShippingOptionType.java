/*
 * Kinds of shipping option. Each type string equals its constant's name. The parser resolves the
 * JSON "type" with valueOf, so an unlisted value throws instead of being skipped.
 */
package com.lorroza.android.commerce.external.api.shipping;

public enum ShippingOptionType {
    SERVICE("SERVICE"),
    ALL_SERVICES("ALL_SERVICES"),
    ALL_OPTIONS("ALL_OPTIONS"),
    NON_CARRIER("NON_CARRIER"),
    ALL_SHIPPING_OPTIONS("ALL_SHIPPING_OPTIONS"),
    ALL_LOCAL_DELIVERY_OPTIONS("ALL_LOCAL_DELIVERY_OPTIONS"),
    LOCAL_DELIVERY("LOCAL_DELIVERY");

    private final String type;

    ShippingOptionType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
