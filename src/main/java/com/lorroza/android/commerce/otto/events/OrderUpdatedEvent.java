package com.lorroza.android.commerce.otto.events;

/**
 * Indicates an order has been updated
 */
public class OrderUpdatedEvent {
}
