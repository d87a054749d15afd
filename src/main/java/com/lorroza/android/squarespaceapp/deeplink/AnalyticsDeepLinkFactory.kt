/*
 * Builds a DeepLink into the Analytics app from a fixed package name, URI scheme and version; each
 * call to create makes a new one for the given context.
 */
package com.lorroza.android.squarespaceapp.deeplink

import android.content.Context
import com.lorroza.android.deeplink.DeepLink
import com.lorroza.android.deeplink.DeepLinkFactory

/**
 * Deep links into the stand-alone Analytics app.
 */
object AnalyticsDeepLinkFactory : DeepLinkFactory {
    private const val PACKAGE_NAME = "com.lorroza.android.analytics"
    private const val SCHEME = "squarespace-analytics"
    private const val VERSION = 1

    override fun create(context: Context) = DeepLink(context, DeepLink.Configuration(PACKAGE_NAME, SCHEME, VERSION))
}
