/*
 * A router action that opens the asset drop flow for the website and job carried by a push
 * notification.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.asset.push.AssetDropPushNotification
import com.lorroza.android.push.PushNotification
import com.lorroza.android.squarespaceapp.ui.router.Router

private class AssetDropNotificationRoute(
        private val notification: PushNotification
) : (Router) -> Unit {
    override fun invoke(router: Router) {
        // The notification must be an AssetDropPushNotification, or this cast throws
        // ClassCastException when the route runs.
        router.startAssetDrop(
                (notification as AssetDropPushNotification).websiteId,
                notification.jobId
        )
    }
}
