package com.lorroza.android.commerce.otto.events;

/**
 * Indicates a progress dialog should be dismissed
 */
public class DismissProgressEvent {
}
