/*
 * Sealed, parcelable base for deep links: each subclass fixes scheme and host and builds its
 * ACTION_VIEW Intent in toIntent, and DeeplinkResolver maps incoming intents back to subclasses.
 */
package com.lorroza.android.deeplink2

import android.content.Intent
import android.os.Parcelable

@Suppress("Parcelize")
sealed class Deeplink(val scheme: String, val host: String): Parcelable {
    abstract fun toIntent(): Intent

    companion object {
        const val SCHEME_SQUARESPACE_APP = "squarespace-app"

        const val HOST_MAIN = "main"
        const val HOST_MARKETING = "marketing-message"
        const val HOST_COMMERCE = "commerce"
        const val HOST_MOBILE_WEB = "mobile-web-editor"
        const val HOST_PAYMENTS = "payments"

        const val EXTRA_MARKETING_MESSAGE = "extra-marketing-message"
    }
}
