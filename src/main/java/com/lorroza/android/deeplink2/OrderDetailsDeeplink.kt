/*
 * Order-detail deep link on the commerce host. toIntent appends the literal segment order and then
 * orderId; appendPath percent-encodes the id, so an id containing a slash stays one segment.
 */
package com.lorroza.android.deeplink2

import android.content.Intent
import android.net.Uri
import kotlinx.parcelize.Parcelize

/**
 * Deeplink spec as follows:
 * squarespace-app://commerce/order/{orderId}
 */
@Parcelize
data class OrderDetailsDeeplink(
    val orderId: String
): Deeplink(Deeplink.SCHEME_SQUARESPACE_APP, Deeplink.HOST_COMMERCE) {
    override fun toIntent(): Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.Builder()
            .scheme(scheme)
            .authority(host)
            .appendPath("order") // ?? Need to confirm path segment here?
            .appendPath(orderId)
            .build()
    )
}
