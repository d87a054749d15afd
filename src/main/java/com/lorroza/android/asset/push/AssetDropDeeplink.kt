/*
 * Builds the asset drop deeplink, carrying a website id and a job id as query parameters, and
 * recognizes such links by their fixed scheme and authority.
 */
package com.lorroza.android.asset.push

import android.net.Uri

import androidx.annotation.VisibleForTesting

/** Deeplink URI builder for the asset drop flow. */
object AssetDropDeeplink {

    @VisibleForTesting
    internal const val WEBSITE_ID_QUERY_PARAM = "websiteId"
    @VisibleForTesting
    internal const val JOB_ID_QUERY_PARAM = "jobId"

    fun create(websiteId: String, jobId: String): Uri {
        return Uri.Builder()
            .scheme(SCHEME)
            .authority(AUTHORITY)
            .appendQueryParameter(WEBSITE_ID_QUERY_PARAM, websiteId)
            .appendQueryParameter(JOB_ID_QUERY_PARAM, jobId)
            .build()
    }

    /**
     * A null URI is rejected, and query parameters are not checked, so a matching link with no ids
     * still returns true.
     */
    fun canHandle(uri: Uri?): Boolean {
        return when {
            uri == null -> false
            else -> uri.scheme == SCHEME && uri.authority == AUTHORITY
        }
    }
}

private const val SCHEME = "squarespace-app"

private const val AUTHORITY = "assetdrop"
