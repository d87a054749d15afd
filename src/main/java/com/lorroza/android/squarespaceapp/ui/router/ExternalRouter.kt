/*
 * Launches screens outside this app's own flow: an analytics deep link, this app's store page and
 * a share chooser. Each one goes through TransitionUtils.transitionDeeper on the injected
 * activity. When a factory yields no intent, nothing is launched. Only the store path logs a
 * warning in that case.
 */
package com.lorroza.android.squarespaceapp.ui.router

import android.app.Activity
import android.content.Intent
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.deeplink.util.PlayStoreIntentFactory
import com.lorroza.android.squarespaceapp.deeplink.AnalyticsDeepLinkFactory
import com.lorroza.android.squarespaceapp.deeplink.OverviewDeepLink
import com.lorroza.android.squarespaceapp.util.TransitionUtils
import javax.inject.Inject

/**
 * Router used for external apps and web sites.
 */
class ExternalRouter @Inject constructor(private val activity: Activity) {

    private val log = Logger(ExternalRouter::class)

    fun deepLinkToAnalytics(websiteId: String) {
        val intent = AnalyticsDeepLinkFactory.create(activity)
                .link(OverviewDeepLink(websiteId))
        // A null intent from the deep link factory is dropped silently, without a log entry.
        if (intent != null) {
            TransitionUtils.transitionDeeper(activity, intent)
        }
    }

    fun deepLinkToCommerce(websiteId: String) {
        // no-op
    }

    fun deepLinkToPlayStore() {
        // Per the warning below, the factory returns null when neither the Play Store nor a
        // browser can open this package's page.
        val intent = PlayStoreIntentFactory(activity).create("com.lorroza.android.squarespaceapp")
        if (intent != null) {
            TransitionUtils.transitionDeeper(activity, intent)

        } else {
            log.warn { "Cannot open Play Store app page. Play Store and Browser not found." }
        }
    }

    fun sharePage(url: String) {
        var shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        shareIntent.type = "text/plain"
        // The share intent is wrapped in a chooser with no title, so the system prompts for a
        // target app rather than using a default.
        shareIntent = Intent.createChooser(shareIntent, null)
        TransitionUtils.transitionDeeper(activity, shareIntent)
    }

}
