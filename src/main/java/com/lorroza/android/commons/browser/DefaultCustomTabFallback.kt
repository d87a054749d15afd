package com.lorroza.android.commons.browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * Opens the uri in whatever app handles it when no Custom Tabs browser is installed.
 */
class DefaultCustomTabFallback(opEventLogger: OpEventLogger) : CustomTabFallback {

    private val browserOpTracker = BrowserOpTracker(opEventLogger)

    override fun openUri(activity: Activity, uri: Uri) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            browserOpTracker.trackSuccess()
        } catch (e: ActivityNotFoundException) {
            browserOpTracker.trackFailure("No app can open the uri", e)
        }
    }
}
