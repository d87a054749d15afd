/*
 * A router action that opens order details for a new-order push notification.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.commerce.push.CommercePushNotification
import com.lorroza.android.push.PushNotification
import com.lorroza.android.squarespaceapp.ui.router.Router

private class OrderDetailsNotificationRoute(
        private val notification: PushNotification
) : (Router) -> Unit {
    override fun invoke(router: Router) {
        // Needs a CommercePushNotification.NewOrder, or the cast throws ClassCastException when
        // invoked.
        router.showOrderDetailsFromNotification(notification as CommercePushNotification.NewOrder)
    }
}
