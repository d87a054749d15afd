package com.lorroza.android.squarespaceapp.deeplink

import com.lorroza.android.deeplink.DeepLink

/**
 * Opens the Analytics app's overview for the given site.
 */
class OverviewDeepLink(val websiteId: String) : DeepLink.Payload("overview")
