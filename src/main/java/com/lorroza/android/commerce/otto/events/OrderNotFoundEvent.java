package com.lorroza.android.commerce.otto.events;

/**
 * Indicates an order was not found
 */
public final class OrderNotFoundEvent {
}
