package com.lorroza.android.deeplink2

import android.content.Intent
import android.net.Uri
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketingMessageDeeplink(
    val messageId: String
): Deeplink(Deeplink.SCHEME_SQUARESPACE_APP, Deeplink.HOST_MARKETING) {
    override fun toIntent(): Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.Builder()
            .scheme(scheme)
            .authority(host)
            .appendPath(messageId)
            .build()
    )

}
