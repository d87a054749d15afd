package com.lorroza.android.commerce.otto.events;

/**
 * Indicates a progress dialog should be shown
 */
public class ShowProgressEvent {
}
