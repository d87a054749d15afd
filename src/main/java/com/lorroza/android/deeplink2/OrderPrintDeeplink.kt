/*
 * Order-print deep link that shares the commerce host with OrderDetailsDeeplink and differs only
 * by the order-print first segment. appendPath percent-encodes orderId, so the path always has
 * exactly two segments.
 */
package com.lorroza.android.deeplink2

import android.content.Intent
import android.net.Uri
import kotlinx.parcelize.Parcelize

/**
 * Deeplink spec as follows:
 * squarespace-app://commerce/order-print/{orderId}
 */
@Parcelize
data class OrderPrintDeeplink(
    val orderId: String
): Deeplink(Deeplink.SCHEME_SQUARESPACE_APP, Deeplink.HOST_COMMERCE) {
    override fun toIntent(): Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.Builder()
            .scheme(scheme)
            .authority(host)
            .appendPath("order-print") // ?? Need to confirm path segment here?
            .appendPath(orderId)
            .build()
    )
}
