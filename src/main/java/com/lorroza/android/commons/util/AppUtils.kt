package com.lorroza.android.commons.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * App-wide checks and actions that need only a context.
 */
object AppUtils {

    /**
     * @return true if some activity on the device can handle the intent
     */
    @JvmStatic
    fun isIntentAvailable(context: Context, intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

    @JvmStatic
    fun isDebugBuild(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * Starts the app's launcher activity in a new task and ends the current process, so every
     * singleton is built again (for example after switching environments).
     */
    @JvmStatic
    fun restartEntireApp(application: Application) {
        val launchIntent = application.packageManager.getLaunchIntentForPackage(application.packageName)
            ?: return
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        application.startActivity(launchIntent)
        Runtime.getRuntime().exit(0)
    }
}
