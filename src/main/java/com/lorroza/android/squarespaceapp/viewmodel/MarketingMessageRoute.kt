/*
 * A router action that shows the marketing message linked from a push notification.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.push.PushNotification
import com.lorroza.android.squarespaceapp.marketing.MarketingPushNotification
import com.lorroza.android.squarespaceapp.ui.router.Router

private class MarketingMessageRoute(private val pushNotification: PushNotification) : (Router) -> Unit {
    override fun invoke(router: Router) {
        // Needs a MarketingPushNotification, or the cast throws; the message id comes from its
        // deeplink.
        router.showMarketingMessage((pushNotification as MarketingPushNotification).deeplink.messageId)
    }
}
