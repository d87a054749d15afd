/*
 * Logs notification events under the notifications product area: a send, a tap and a settings
 * toggle. Send and tap are logged against the app page and differ in action, and only onSend names
 * the system as the actor. The toggle is logged against the notification-settings page, with the
 * new state as its mode. None of these events carries a content type.
 */
package com.lorroza.android.analytics.tracking

import com.lorroza.android.analytics.tracking.ProductEvents.ProductPage
import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

class NotificationProductEventLogger @Inject constructor(
        private val tracker: ProductEventTracker
) {

    fun onSend(identifier: ObjectIdentifier) {
        tracker.trackInteract(
                actor = ProductEvents.Actor.SYSTEM,
                action = ProductEvents.Action.SEND,
                objectType = ProductEvents.ObjectType.NOTIFICATION,
                productArea = ProductEvents.ProductArea.NOTIFICATIONS,
                productPage = ProductPage.APP,
                contentType = null,
                objectIdentifier = identifier.value
        )
    }

    /**
     * No actor argument is passed here, unlike onSend, so the tracker's own default for that
     * parameter is used.
     */
    fun onClick(identifier: ObjectIdentifier) {
        tracker.trackInteract(
                action = ProductEvents.Action.TAP,
                objectType = ProductEvents.ObjectType.NOTIFICATION,
                productArea = ProductEvents.ProductArea.NOTIFICATIONS,
                productPage = ProductPage.APP,
                contentType = null,
                objectIdentifier = identifier.value
        )
    }

    /**
     * toToggleMode turns isEnabled into the mode text, so true is sent as "on" and false as "off".
     */
    fun onToggle(isEnabled: Boolean, objectIdentifier: ObjectIdentifier) {
        tracker.trackInteract(
                action = ProductEvents.Action.UPDATE,
                objectType = ProductEvents.ObjectType.SETTINGS,
                productArea = ProductEvents.ProductArea.NOTIFICATIONS,
                productPage = ProductPage.NOTIFICATION_SETTINGS,
                contentType = null,
                objectIdentifier = objectIdentifier.value,
                mode = toToggleMode(isEnabled)
        )
    }

    private fun toToggleMode(isEnabled: Boolean): String {
        return if (isEnabled) "on" else "off"
    }

}
