/*
 * Lists one-off outcomes of the marketing dialog: dismissing it, launching a URL or activity, or a
 * deep-link tab intent.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import android.net.Uri

sealed class MarketingDialogEffect {
    object Dismiss : MarketingDialogEffect()
    data class LaunchActivity(val url: String) : MarketingDialogEffect()
    data class LaunchUrl(val url: String): MarketingDialogEffect()
    data class NewTabIntent(val deeplinkUri: Uri) : MarketingDialogEffect()
}
