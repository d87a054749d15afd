package com.lorroza.android.deeplink2

import android.content.Intent

object DeeplinkResolver {
    // ?? Would it better/easier to use a registry?
    fun fromIntent(intent: Intent): Deeplink? {
        val data = intent.data
        // Only VIEW intents with the squarespace-app scheme are read; anything else gives null.
        if (intent.action != Intent.ACTION_VIEW || data == null || data.scheme != Deeplink.SCHEME_SQUARESPACE_APP) return null

        return when (data.authority) {
            // The message id is the last path segment; with no path this gives null.
            Deeplink.HOST_MARKETING -> data.lastPathSegment?.let(::MarketingMessageDeeplink)
            // Always resolves; pageUrlId is null when the query parameter is absent.
            Deeplink.HOST_MOBILE_WEB -> MobileWebPageDeeplink(data.getQueryParameter(MobileWebPageDeeplink.PAGE_URL_ID_QUERY_PARAM))
            // other hosts (e.g. Commerce, Payments) are not resolved here
            else -> null
        }
    }
}
