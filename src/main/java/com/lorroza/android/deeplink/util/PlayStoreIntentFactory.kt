/*
 * Builds a store details-page Intent for a package, e.g. id=com.example appended to the details
 * URL. It first tries a copy pinned to com.android.vending, then the unpinned intent, and returns
 * null if neither resolves.
 */
package com.lorroza.android.deeplink.util

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class PlayStoreIntentFactory(
        context: Context,
        private val intentSupportChecker: IntentSupportChecker = IntentSupportChecker(context)
) {
    /**
     * Intent(intent) copies the intent, so setPackage leaves the unpinned fallback untouched;
     * NEW_TASK lets a non-Activity context start it.
     */
    fun create(packageName: String): Intent? = Uri.parse("https://play.google.com/store/apps/details")
            .buildUpon()
            .appendQueryParameter("id", packageName)
            .build()
            .let { uri ->
                Intent(Intent.ACTION_VIEW)
                        .setData(uri)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            .let { intent ->
                Intent(intent).setPackage("com.android.vending").takeIf(intentSupportChecker::canSupport)
                        ?: intent.takeIf(intentSupportChecker::canSupport)
            }
}
