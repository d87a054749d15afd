/*
 * Starts the single-site push settings screen from the injected Application context instead of an
 * Activity, so callers without a screen at hand can use it.
 */
package com.lorroza.android.analytics.ui.router

import android.app.Application
import android.content.Intent
import com.lorroza.android.analytics.ui.activities.SingleSitePushSettingsActivity
import javax.inject.Inject

class AppRouter @Inject constructor(
    val context: Application
) {
    fun startSingleSitePushSettingsActivity(siteTitle: String, siteIdentifier: String) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context; without it startActivity throws.
        val intent = SingleSitePushSettingsActivity.getStartIntent(context, siteTitle, siteIdentifier).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
