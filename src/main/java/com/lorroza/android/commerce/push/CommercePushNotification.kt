/*
 * Models the commerce push notifications as a closed set of parcelable data classes. A holder can
 * match each case exhaustively and read the fields that case carries.
 */
package com.lorroza.android.commerce.push

import com.lorroza.android.push.PushNotification

import kotlinx.parcelize.Parcelize

/**
 * Common base class for Commerce related push notifications
 */
sealed class CommercePushNotification : PushNotification {

    /**
     * Every case carries a website id, so callers can read it without first checking which case
     * they hold.
     */
    abstract val websiteId: String

    @Parcelize
    data class NewOrder(
            override val websiteId: String,
            val orderId: String
    ) : CommercePushNotification()

    @Parcelize
    data class StockDepleted(
            override val websiteId: String,
            val productId: String,
            val sku: String
    ) : CommercePushNotification()

    @Parcelize
    data class LowStock(
            override val websiteId: String,
            val productId: String,
            val sku: String
    ) : CommercePushNotification()
}
