/*
 * Logs notification setting changes and notification delivery and taps under section
 * "notifications". The two toggle methods share toToggleMode to turn the Boolean into "on" or
 * "off".
 */
package com.lorroza.android.squarespaceapp.tracking

import com.lorroza.android.tracker.trackers.UiTracker
import javax.inject.Inject

class NotificationProductEventLogger @Inject constructor(
        private val uiTracker: UiTracker
) {

    // notification-settings
    fun onToggle(isEnabled: Boolean, objectIdentifier: String) {
        // A single setting change uses relativeObject "notification-settings", while
        // onSystemToggle reports the system-wide switch as objectIdentifier "all" under
        // relativeObject "system".
        uiTracker.trackInteract(
                eventCategory = "update",
                eventType = "setting",
                section = "notifications",
                relativeObject = "notification-settings",
                objectIdentifier = objectIdentifier,
                mode = toToggleMode(isEnabled)
        )
    }

    fun onSystemToggle(isEnabled: Boolean) {
        uiTracker.trackInteract(
                eventCategory = "update",
                eventType = "setting",
                section = "notifications",
                relativeObject = "system",
                objectIdentifier = "all",
                mode = toToggleMode(isEnabled)
        )
    }

    /**
     * Logs that a notification was sent.
     */
    fun onSend(identifier: String) {
        // Only this event sets objectInstance ("system"). The matching tap in onClick uses the
        // same identifier but leaves objectInstance out.
        uiTracker.trackInteract(
                eventCategory = "send",
                eventType = "notification",
                section = "notifications",
                relativeObject = "app",
                objectInstance = "system",
                objectIdentifier = identifier
        )
    }

    /**
     * Logs that the user tapped a notification.
     */
    fun onClick(identifier: String) {
        uiTracker.trackInteract(
                eventCategory = "tap",
                eventType = "notification",
                section = "notifications",
                relativeObject = "app",
                objectIdentifier = identifier
        )
    }

    /**
     * true gives "on" and false gives "off".
     */
    private fun toToggleMode(isEnabled: Boolean) =
            if (isEnabled) "on" else "off"
}
