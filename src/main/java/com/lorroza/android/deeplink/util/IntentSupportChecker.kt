/*
 * Reports whether any activity resolves an Intent, using the application context's package manager
 * with no flags.
 */
package com.lorroza.android.deeplink.util

import android.content.Context
import android.content.Intent

internal class IntentSupportChecker(context: Context) {
    private val context: Context = context.applicationContext

    fun canSupport(intent: Intent) =
            context.packageManager.resolveActivity(intent, 0) != null
}
