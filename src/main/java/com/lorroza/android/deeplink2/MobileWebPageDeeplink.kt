/*
 * Mobile-web-editor deep link that can carry a page id as the pageUrlId query parameter. A null id
 * omits the parameter and gives a bare URI; DeeplinkResolver reads the same parameter back.
 */
package com.lorroza.android.deeplink2

import android.content.Intent
import android.net.Uri
import kotlinx.parcelize.Parcelize

@Parcelize
data class MobileWebPageDeeplink(
    val pageUrlId: String?
): Deeplink(Deeplink.SCHEME_SQUARESPACE_APP, Deeplink.HOST_MOBILE_WEB) {

    override fun toIntent(): Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.Builder()
            .scheme(scheme)
            .authority(host)
            .apply { if (pageUrlId != null) appendQueryParameter(PAGE_URL_ID_QUERY_PARAM, pageUrlId) }
            .build()
    )

    companion object {
        const val PAGE_URL_ID_QUERY_PARAM = "pageUrlId"
    }
}
