/*
 * Starts WorkManager with an injected Configuration, timing the call in a Firebase Performance
 * trace and logging any failure instead of propagating it.
 */
package com.lorroza.android.squarespaceapp

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.perf.FirebasePerformance
import com.lorroza.android.logger.AndroidLogger
import com.lorroza.mobile.logger.Logger
import javax.inject.Singleton

@Singleton
class WorkInitializationHelper(
  context: Context,
  private val workManagerConfig: Configuration
) {

  /**
   * Keeps only the application context, so this long-lived object holds no Activity.
   */
  private val context: Context = context.applicationContext

  internal var log: Logger = AndroidLogger.Factory().create(WorkInitializationHelper::class.simpleName ?: "androidLogger")

  fun initialize() {
    val trace = FirebasePerformance.startTrace("initWorkManager")
    try {
      WorkManager.initialize(context, workManagerConfig)
    } catch (e: Throwable) {
      log.error(e, "WorkManager initialization failed! " + e.message)
    }
    // Reached after success or after a logged failure, so the trace is closed either way.
    trace.stop()
  }

}
