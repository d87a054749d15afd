/*
 * Logs notification lifecycle events (sent, received, tapped) and setting toggles, all under
 * section "notifications", through the injected tracker. Most methods pass fixed strings. onSend
 * and onClick take the notification id from the caller, and the toggle methods turn a Boolean into
 * an on/off style through toToggleMode.
 */
package com.lorroza.android.tracking.product

import javax.inject.Inject

class NotificationProductEventLogger @Inject constructor(private val tracker: ProductEventTracker) {

    /**
     * The only send event; it is marked with sourceIdentifier "system", which onClick does not
     * pass.
     */
    fun onSend(identifier: String) = tracker.trackInteract(
        modeIdentifier = "send",
        objectTypeIdentifier = "notification",
        objectIdentifier = identifier,
        sectionIdentifier = "notifications",
        sourceIdentifier = "system",
        screenIdentifier = "app",
    )

    fun onClick(identifier: String) = tracker.trackInteract(
        modeIdentifier = "tap",
        objectTypeIdentifier = "notification",
        objectIdentifier = identifier,
        sectionIdentifier = "notifications",
        screenIdentifier = "app",
    )

    /**
     * Logs a single notification setting change on screen "notification-settings". The new state
     * goes into modeStyleIdentifier; for example, isEnabled = false gives "off".
     */
    fun onToggle(
        isEnabled: Boolean,
        objectIdentifier: String,
    ) = tracker.trackInteract(
        modeIdentifier = "update",
        objectTypeIdentifier = "setting",
        objectIdentifier = objectIdentifier,
        sectionIdentifier = "notifications",
        screenIdentifier = "notification-settings",
        modeStyleIdentifier = isEnabled.toToggleMode(),
    )

    /**
     * Covers the system-level switch, so the object is always "all" and the screen is "system"
     * rather than "notification-settings".
     */
    fun onSystemToggle(isEnabled: Boolean) = tracker.trackInteract(
        modeIdentifier = "update",
        objectTypeIdentifier = "setting",
        objectIdentifier = "all",
        modeStyleIdentifier = isEnabled.toToggleMode(),
        sectionIdentifier = "notifications",
        screenIdentifier = "system",
    )

    /**
     * Passes exactly the same arguments as onClick("new-order"). The same holds for the low-stock
     * and stock-depleted methods below with their own ids.
     */
    fun onNewOrderNotification() = tracker.trackInteract(
        modeIdentifier = "tap",
        objectTypeIdentifier = "notification",
        objectIdentifier = "new-order",
        sectionIdentifier = "notifications",
        screenIdentifier = "app",
    )

    fun onLowStockNotification() = tracker.trackInteract(
        modeIdentifier = "tap",
        objectTypeIdentifier = "notification",
        objectIdentifier = "low-stock",
        sectionIdentifier = "notifications",
        screenIdentifier = "app",
    )

    fun onStockDepletedNotification() = tracker.trackInteract(
        modeIdentifier = "tap",
        objectTypeIdentifier = "notification",
        objectIdentifier = "stock-depleted",
        sectionIdentifier = "notifications",
        screenIdentifier = "app",
    )

    /**
     * Receipt is logged with mode "receive" and source "system". The tap on the same notification
     * is logged separately by onAssetDropNotificationClick.
     */
    fun onAssetDropNotificationReceived() = tracker.trackInteract(
        modeIdentifier = "receive",
        objectTypeIdentifier = "notification",
        objectIdentifier = "mobile-asset-drop",
        sectionIdentifier = "notifications",
        sourceIdentifier = "system",
        screenIdentifier = "app",
    )

    fun onAssetDropNotificationClick() = tracker.trackInteract(
        modeIdentifier = "tap",
        objectTypeIdentifier = "notification",
        objectIdentifier = "mobile-asset-drop",
        sectionIdentifier = "notifications",
        screenIdentifier = "app",
    )

    /**
     * Turns a Boolean into the style label used by both toggle methods: true gives "on" and false
     * gives "off".
     */
    private fun Boolean.toToggleMode(): String = when (this) {
        true -> "on"
        false -> "off"
    }
}
