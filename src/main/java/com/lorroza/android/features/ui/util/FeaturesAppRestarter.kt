/*
 * Restarts the whole app process by relaunching the package's launch activity through
 * ProcessPhoenix.
 */
package com.lorroza.android.features.ui.util

import android.app.Application
import android.content.Intent

import com.jakewharton.processphoenix.ProcessPhoenix

internal class FeaturesAppRestarter(private val application: Application) {

  fun restartApplication() {
    val packageManager = application.packageManager
    // NEW_TASK is needed because the intent starts from an application context rather than an
    // activity.
    val launchIntent = packageManager.getLaunchIntentForPackage(application.packageName)
      ?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    // A package with no launch activity yields a null intent, and then no restart happens.
    launchIntent?.let { ProcessPhoenix.triggerRebirth(application, it) }
  }
}
