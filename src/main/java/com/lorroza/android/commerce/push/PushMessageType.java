/*
 * Maps push message type strings to constants. resolve scans values() with an exact,
 * case-sensitive match, so "low-stock" gives LOW_STOCK_PRODUCT, and an unknown or null string
 * gives null. toString returns the identifier.
 */
package com.lorroza.android.commerce.push;

public enum PushMessageType {

    NEW_ORDER("new-order"),
    LOW_STOCK_PRODUCT("low-stock"),
    OUT_OF_STOCK_PRODUCT("stock-depleted");

    public static final String PUSH_MESSAGE_TYPE_KEY = "pushMessageType";

    private final String identifier;

    PushMessageType(String identifier) {
        this.identifier = identifier;
    }

    public static PushMessageType resolve(String identifier) {
        for (PushMessageType pushMessageType : values()) {
            if (pushMessageType.identifier.equals(identifier)) {
                return pushMessageType;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return identifier;
    }
}
